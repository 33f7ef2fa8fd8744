/*
 * Declares one callback through which implementers return the bubble text for a given position.
 */
package com.selravo.codedelaroute.views;

public interface BubbleTextGetter {
    public String getTextToShowInBubble(final int pos);
}
