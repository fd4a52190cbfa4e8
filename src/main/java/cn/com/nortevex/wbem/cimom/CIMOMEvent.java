/*
 * Event that pairs a CIMOMEventType with a source object and any extra arguments, which listeners
 * read back through the getters.
 */
package cn.com.nortevex.wbem.cimom;

import java.util.EventObject;

public class CIMOMEvent extends EventObject {
    private final CIMOMEventType event;

    private Object[] args;

    /**
     * The data argument becomes the EventObject source, which rejects null, and args is an empty
     * array when no extras are given.
     */
    public CIMOMEvent(CIMOMEventType event, Object data, Object... args) {
        super(data);
        this.event = event;
        this.args = args;
    }

    public CIMOMEventType getType() {
        return event;
    }

    @Override
    public Object getSource() {
        return source;
    }

    public Object[] getArgs() {
        return args;
    }
}
