package app.pattern;

import android.os.Handler;
import android.os.Message;

/**
 * 일원화된 형식으로 커멘드 오브젝트를 제공하기 위한 기초 클래스
 */
public abstract class SimpleCommand implements Command {

    public static int commandIdSerial = 0;

    //----------------------------------------------------------------------------------------------------
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message on this handler must carry its command as obj, which
            // obtainCommandMessage ensures.
            SimpleCommand cmd = (SimpleCommand)msg.obj;
            cmd.handleCommandMessage(msg);
        };
    };

    /**
     * Ids are unique across all commands because every message shares this one handler and is told
     * apart only by what.
     */
    public static synchronized int getCommandId() {
        return ++commandIdSerial;
    }

    public OnCommandCompletedListener onCommandCompletedListener;
    public Object data = null;
    public int tag = 0;
    public int errorCode = 0;

    /**
     * 커멘드의 처리가 끝난 후, 리스너에 OnCommandCompleted 이벤트 송신
     */
    public void Fire() {
        if(onCommandCompletedListener != null) {
            onCommandCompletedListener.onCommandCompleted(this);
        }
    }

    /**
     * 이벤트 사용자 데이타를 반환.
     *
     * @return Event data
     */
    @Override
    public Object getData() {
        return data;
    }

    /**
     * 응답 에러 코드를 반환
     *
     * @return Response error code
     */
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 동시 실행 커멘드를 구분하기 위한 태그를 반환
     *
     * @return Tag
     */
    @Override
    public int getTag() {
        return tag;
    }

    public void handleCommandMessage(Message msg) {
        // 실제 UI 스레드의 루프를 이용할 필요가 있는 처리는 오버라이드 한다.
    }

    public Message obtainCommandMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2, this);
    }

    public void removeCommandMessage(int what) {
        // Removes every pending message with this what on the shared handler. Since ids are
        // unique, only this command's messages match.
        handler.removeMessages(what);
    }

    /**
     * 메시지를 UI 스레드의 핸들러로 전달한다. delay 가 0 보다 크면 지연 전송한다.
     */
    public void sendMessage(Message msg, long delay) {
        // A delay of 0 or less is posted without delay but is still handled later on the loop, not
        // during this call.
        if(delay > 0) {
            handler.sendMessageDelayed(msg, delay);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * 이벤트 사용자 데이타를 지정. 호출 전용 데이터 전달 등을 구현하고자 할 때 사용합니다.
     *
     * @param data 사용자 데이타
     */
    @Override
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 커멘드 처리 종료 후에 이벤트 처리
     *
     * @param listener OnCommandCompletedListener
     */
    public void setOnCommandResult(OnCommandCompletedListener listener) {
        this.onCommandCompletedListener = listener;
    }

    /**
     * 동시 실행 되는 커멘드를 구분하기 위한 태그를 지정.
     *
     * @param tag Tag
     */
    @Override
    public void setTag(int tag) {
        this.tag = tag;
    }

}
