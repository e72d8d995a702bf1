package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The app's text events, on an RxJava subject: what is posted reaches every subscriber; and texts sent into a chat. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<String> bus = PublishSubject.<String>create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public Disposable subscribe(Consumer<String> consumer) {
        return bus.subscribe(consumer);
    }

    /** Sends a text into the conversation, as the user typing it would. */
    public void sendText(String targetId, Conversation.ConversationType type, String text) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
    }
}
