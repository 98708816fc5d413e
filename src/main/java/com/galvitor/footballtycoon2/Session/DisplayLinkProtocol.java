package com.galvitor.footballtycoon2.Session;

public interface DisplayLinkProtocol
{
    // elapsed = seconds since the previous frame
    void refresh(double elapsed);
}
