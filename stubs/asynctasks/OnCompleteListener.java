// Stand-in for Play services' OnCompleteListener.
package asynctasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
