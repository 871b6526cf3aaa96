/*
 * Checked exception that only carries the message given to its constructor.
 */
package com.brilano.dongchidi.h5.droidpluginfile;

public class FileExistsException extends Exception {
    public FileExistsException(String s) {
        super(s);
    }
}
