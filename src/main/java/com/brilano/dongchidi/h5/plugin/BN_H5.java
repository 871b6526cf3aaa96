/*
 * Holds a task id taken from a random UUID's hash, so it differs on each class load.
 */
package com.brilano.dongchidi.h5.plugin;

import java.util.UUID;

public class BN_H5 {
    public static final  int TASKID_ADD_SLOW_DISEASE =  UUID.randomUUID().hashCode();
}
