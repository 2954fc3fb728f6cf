// Stand-in for com.huawei.hmf.tasks.Task (Huawei tasks, not served): a task already complete with
// its result; listeners run at once.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
