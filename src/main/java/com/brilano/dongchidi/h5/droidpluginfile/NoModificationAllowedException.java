/*
 * Checked exception that only carries the message given to its constructor.
 */
package com.brilano.dongchidi.h5.droidpluginfile;

public class NoModificationAllowedException extends Exception {
    public NoModificationAllowedException(String s) {
        super(s);
    }
}
