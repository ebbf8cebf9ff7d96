/*
 * Fires completion after delayTime milliseconds: execute posts a message to the shared handler,
 * and its arrival calls Fire; cancel removes that pending message.
 */
package app.pattern;

import android.os.Message;

/**
 * 지정된 시간 뒤에 실행 완료 이벤트를 발생시키는 커멘드 클래스。
 */
public class DelayedCommand extends SimpleCommand {
    /**
     * Unique per instance, so removal by this id targets only this command's message.
     */
    public int fireCommandId = SimpleCommand.getCommandId();
    public long delayTime;

    public DelayedCommand(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public void cancel() {
        removeCommandMessage(fireCommandId);
    }

    @Override
    public void execute() {
        sendMessage(obtainCommandMessage(fireCommandId, 0, 0), delayTime);
    }

    @Override
    public void handleCommandMessage(Message msg) {
        if(msg.what == fireCommandId) {
            Fire();
        }
    }
}
