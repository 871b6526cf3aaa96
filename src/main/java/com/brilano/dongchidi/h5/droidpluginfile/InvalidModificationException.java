/*
 * Checked exception that only carries the message given to its constructor.
 */
package com.brilano.dongchidi.h5.droidpluginfile;

public class InvalidModificationException extends Exception {
    public InvalidModificationException(String s) {
        super(s);
    }
}
