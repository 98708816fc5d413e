/*
 * Groups two real-time match view containers so they can be passed or returned together as one
 * value.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Other.domain.Match.RealTime.RTMatchViewContainer;

public class RTMatchViewContainerPair
{
    public RTMatchViewContainer mvc1;
    public RTMatchViewContainer mvc2;

    public RTMatchViewContainerPair(RTMatchViewContainer mvc1, RTMatchViewContainer mvc2)
    {
        this.mvc1 = mvc1;
        this.mvc2 = mvc2;
    }
}
