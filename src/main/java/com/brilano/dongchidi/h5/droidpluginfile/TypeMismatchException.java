/*
 * Checked exception that only carries the message given to its constructor.
 */
package com.brilano.dongchidi.h5.droidpluginfile;

public class TypeMismatchException extends Exception {
    public TypeMismatchException(String s) {
        super(s);
    }
}
