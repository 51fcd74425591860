/*
 * Gives each activity lifecycle or data-source event an integer code so it can travel through an
 * Android Message and be turned back into the enum. message() writes the code into Message.what,
 * and lookup() resolves that number through a static map filled once when the enum class loads.
 */
package com.ralberex;

import android.os.Message;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum BaseActivityMessage {

    ACTIVITY_IS_CREATED(0),
    ACTIVITY_IS_RESUMING(1),
    NO_NETWORK_CONNECTION(2),
    ONE_SECOND_AFTER_ACTIVITY_TRANSITION(3),
    NETWORK_CONNECTION(4),
    LOAD_DATA_SOURCE(5),
    DATA_SOURCE_DID_SAVE_SUCCESSFULLY(6),
    DATA_SOURCE_DID_FINISH_LOADING(7),
    ACTIVITY_PAUSED_WHILE_FINISHING(8),
    ACTIVITY_PAUSED(9),
    ACTIVITY_DESTROYED(10),
    DATA_SOURCE_DID_FAIL_TO_SAVE(11),
    DATA_SOURCE_DID_FAIL_TO_LOAD(12),
    USER_IS_NOT_LOGGED_IN(13),
    ACTIVITY_STOPPED_WHILE_FINISHING(14),
    ACTIVITY_FINISHING(15),
    ACTIVITY_IS_RESTARTING(16);



    /**
     * Keyed by code, so codes must stay unique: a repeated value would overwrite the earlier
     * constant here. A code with no constant makes lookup return null.
     */
    private static final Map<Integer, BaseActivityMessage> lookup = new HashMap<Integer, BaseActivityMessage>();

    /* Populate the lookup table on loading time */
    static {
        for (BaseActivityMessage returnCode : EnumSet.allOf(BaseActivityMessage.class)) {
            lookup.put(returnCode.getValue(), returnCode);
        }
    }

    public int getValue() {
        return this.value;
    }

    private int value;

    BaseActivityMessage(int value) {
        this.value = value;
    }

    /**
     * Each of the particular enum types will be mapped to the corresponding android message type
     */
    public Message message() {
        Message msg = new Message();
        msg.what = this.value;

        return msg;
    }

    public static BaseActivityMessage lookup(int baseActivityMessage) {
        return lookup.get(baseActivityMessage);
    }

}
