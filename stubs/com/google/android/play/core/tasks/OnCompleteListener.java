// Stand-in for the Play Core completion listener (the library is not available to this build).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
