/*
 * Carries a name and a context string as a pair: the constructor sets both, and either setter can
 * later replace one. Nothing here checks for null or empty values.
 */
package com.xy.intact.networds.requests;

public class EventBusRequest {
    private String Name;
    private String Context;

    public EventBusRequest(String name, String context) {
        Name = name;
        Context = context;
    }

    public String getContext() {
        return Context;
    }

    public String getName() {
        return Name;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setName(String name) {
        Name = name;
    }
}
