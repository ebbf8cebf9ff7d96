/*
 * Common shape of a command: execute or cancel it, attach data and an integer tag, and read its
 * error code.
 */
package app.pattern;

/**
 * 커멘드 오브젝트의 공통 형식
 */
public interface Command {

    interface OnCommandCompletedListener {
        void onCommandCompleted(Command command);
    }

    void execute();

    void cancel();

    Object getData();

    void setData(Object data);

    int getErrorCode();

    int getTag();

    void setTag(int tag);
}
