/*
 * Event object holding one URL string, set once in its constructor.
 */
package com.quadetix.xj.eventBus;

public class HetongAddressEvent {
   public String url;

    public HetongAddressEvent(String url) {
        this.url = url;
    }
}
