/*
 * Runs a subclass's handleCommand on a new background thread, then posts a message so that
 * completion is fired on the shared handler's thread. cancel sets a flag under the object's lock
 * and waits for the thread to end. The handler checks the same flag under the same lock, so Fire
 * is skipped once cancel has set it.
 */
package app.pattern;

import android.os.Message;

/**
 * Thread 상에서 실행해야 하는 처리를 수행하는 커멘드用 클래스
 */
public abstract class ThreadCommand extends SimpleCommand implements Runnable {

    public int fireCommandId = SimpleCommand.getCommandId();
    public Thread thread = null;
    public boolean cancelled = false;

    public ThreadCommand() {}

    @Override
    public void cancel() {
        if(thread == null || cancelled) {
            return;
        }

        synchronized(this) {
            cancelled = true;
        }

        try {
            // join blocks the caller until handleCommand returns, because setting the flag does
            // not stop the work.
            thread.join();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread = null;
    }

    @Override
    public void execute() {
        thread = new Thread(this);
        thread.start();
    }

    /**
     * 스레드 처리가 끝난 후 UI 스레드에서 호출된다. 취소되지 않았으면 완료 이벤트를 송신한다.
     */
    @Override
    public void handleCommandMessage(Message msg) {
        if(msg.what == fireCommandId) {
            synchronized(this) {
                if(cancelled) {
                    return;
                }

                Fire();
            }
        }
    }

    public abstract void handleCommand();

    @Override
    public void run() {
        handleCommand();
        sendMessage(obtainCommandMessage(fireCommandId, 0, 0), 0);
    }

}
