/*
 * One downloadable rename pack in a list: what it is, its size as shown, who made it and where it
 * is downloaded from.
 */
package com.galvitor.footballtycoon2.Other.domain.Rename;

import java.net.URI;

public class RenameEntry
{
    public String desc;
    public String size;
    public String author;
    public String url;

    public RenameEntry(String desc, String size, String author, String url)
    {
        this.desc = desc;
        this.size = size;
        this.author = author;
        this.url = url;
    }

    /**
     * The host part of the download address ("example.org" for "https://example.org/a.zip"), or the
     * whole address when it has no host.
     */
    public String getHostOnly()
    {
        try {
            String host = new URI(url).getHost();
            return host != null ? host : url;
        } catch (Exception e) {
            return url;
        }
    }
}
