package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/** Stand-in for the Aliyun player SDK's IPlayer (not served): the player's listeners. */
public interface IPlayer {
    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
