/*
 * Checked exception that only carries the message given to its constructor.
 */
package com.brilano.dongchidi.h5.droidpluginfile;

public class EncodingException extends Exception {
    public EncodingException(String s) {
        super(s);
    }
}
