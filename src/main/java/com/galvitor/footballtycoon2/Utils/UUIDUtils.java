/*
 * Ids for new people and leagues: a random non-negative int from a random UUID.
 */
package com.galvitor.footballtycoon2.Utils;

import java.util.UUID;

public class UUIDUtils
{
    public static int generateUUID()
    {
        return UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
    }
}
