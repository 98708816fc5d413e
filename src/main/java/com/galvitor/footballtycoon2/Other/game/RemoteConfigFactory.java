/*
 * Holds the three switches that a remote configuration could turn. There is no server: each flag
 * keeps the default set here for the life of the process.
 */
package com.galvitor.footballtycoon2.Other.game;

public class RemoteConfigFactory
{
    /**
     * Prefixes money values with GameOptions.getCurrencySymbol.
     */
    public boolean showCurrency = true;
    /**
     * Passed to the region loader; true keeps the club, stadium and people names as the data
     * files give them.
     */
    public boolean realNames = true;
    /**
     * Logo import has no screen here, so the tip that points to it is left out.
     */
    public boolean allowLogoImport = false;
}
