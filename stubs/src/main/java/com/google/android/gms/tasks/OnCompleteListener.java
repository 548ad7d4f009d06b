package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Stand-in for Play services' listener of a completed Task.
 */
public interface OnCompleteListener<T> {
    void onComplete(@NonNull Task<T> task);
}
