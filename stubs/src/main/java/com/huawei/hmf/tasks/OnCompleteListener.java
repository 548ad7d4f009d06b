package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei's listener of a completed Task.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
