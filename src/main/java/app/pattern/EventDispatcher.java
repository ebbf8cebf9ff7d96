package app.pattern;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 이벤트 디스패처 오브젝트を 관리하는 싱글톤 오브젝트
 */
public class EventDispatcher {

    /**
     * 이벤트 디스패처
     */
    public interface OnEventDispatchedListener {
        /**
         * 이벤트 송출
         *
         * @param eventId
         * @param data
         */
        void onEventDispatched(int eventId, Object data);
    }

    public Map<Integer, ArrayList<OnEventDispatchedListener>> eventMap = new HashMap<Integer, ArrayList<OnEventDispatchedListener>>();

    public static EventDispatcher instance;

    /**
     * 싱글톤 오브젝트 반환
     *
     * @return 싱글톤 오브젝트
     */
    public static EventDispatcher getInstance() {
        if(instance == null) {
            instance = new EventDispatcher();
        }

        return instance;
    }

    /**
     * 싱글톤 오브젝트 삭제
     */
    public static void free() {
        // Only the reference is dropped. The next getInstance builds a new dispatcher with no
        // listeners.
        instance = null;
    }

    /**
     * 클로즈 메소드
     */
    public void close() {
        eventMap.clear();
    }

    /**
     * 옵저버 등록
     *
     * @param eventId
     * @param obs
     */
    public void registerObserver(int eventId, OnEventDispatchedListener obs) {
        Integer key = new Integer(eventId);
        ArrayList<OnEventDispatchedListener> dispList = eventMap.get(key);
        if(dispList == null) {
            dispList = new ArrayList<EventDispatcher.OnEventDispatchedListener>();
            eventMap.put(key, dispList);
        }
        // Duplicates are not checked. A listener registered twice gets each event twice, and each
        // unregister call removes one entry.
        dispList.add(obs);
    }

    /**
     * 옵저버 삭제
     *
     * @param eventId
     * @param obs
     */
    public void unregisterObserver(int eventId, OnEventDispatchedListener obs) {
        Integer key = new Integer(eventId);
        ArrayList<OnEventDispatchedListener> dispList = eventMap.get(key);
        if(dispList == null) {
            // 아직 registerObserver() 에 의해 등록된 이벤트 리스너가 0개
            return;
        }
        dispList.remove(obs);

        if(dispList.size() == 0) {
            // An empty list is dropped, so dispatchEvent treats an event with no listeners as
            // absent.
            eventMap.remove(key);
        }
    }

    /**
     * 이벤트 송신 함수
     *
     * @param eventId
     */
    public void dispatchEvent(int eventId) {
        dispatchEvent(eventId, null);
    }

    /**
     * 이벤트 송신 함수
     *
     * @param eventId
     * @param data
     */
    public void dispatchEvent(int eventId, Object data) {
        Integer key = new Integer(eventId);
        ArrayList<OnEventDispatchedListener> dispList = eventMap.get(key);
        if(dispList == null) {
            // 아직 registerObserver() 에 의해 등록된 이벤트 리스너가 0개
            return;
        }

        // Listeners are copied first, so one can register or unregister during dispatch without
        // disturbing this loop. Changes take effect from the next dispatch.
        OnEventDispatchedListener[] lists = dispList.toArray(new OnEventDispatchedListener[0]);
        for(int i=0; i<lists.length; i++) {
            lists[i].onEventDispatched(eventId, data);
        }
    }
}
