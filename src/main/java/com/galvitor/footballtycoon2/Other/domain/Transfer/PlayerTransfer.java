/*
 * A user player put on the transfer list. It counts down bidWeeks (UserPlayer.handleTransferBids
 * takes off at least one a week) and, when that reaches zero, records the club that bids for him.
 * The more important the player is to the squad, the longer the first bid takes. Stored by Gson
 * in UserPlayer.playerTransfers, so it keeps ids only and resolves player and club on demand.
 */
package com.galvitor.footballtycoon2.Other.domain.Transfer;

import com.galvitor.footballtycoon2.Enums.SquadStatus;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Utils.UUIDUtils;

public class PlayerTransfer
{
    public int uuid;
    public int playerUuid;
    public float bidWeeks;

    /**
     * The club that bid, or -1 while no bid has been made.
     */
    public int bidTeamUuid;

    public PlayerTransfer(int playerUuid, SquadStatus status)
    {
        this.uuid = UUIDUtils.generateUUID();
        this.playerUuid = playerUuid;
        this.bidTeamUuid = -1;

        switch (status) {
            case SQUAD_STATUS_ESSENTIAL:
                bidWeeks = 8;
                break;
            case SQUAD_STATUS_FIRST_TEAM:
                bidWeeks = 6;
                break;
            case SQUAD_STATUS_SQUAD:
                bidWeeks = 4;
                break;
            default:
                bidWeeks = 2;
                break;
        }
    }

    /**
     * Null when no player has this id.
     */
    public FootyPlayer getPlayer()
    {
        return FTApp.userManager.gameData.getFootyPlayerWithUUID(playerUuid);
    }

    /**
     * The bidding club, which receives the player if the user accepts; null before a bid.
     */
    public Team getTeam()
    {
        if (bidTeamUuid < 0)
            return null;
        return FTApp.userManager.gameData.getTeamWithUUID(bidTeamUuid);
    }

    public boolean isBid()
    {
        return bidTeamUuid >= 0;
    }

    public void teamBid(int teamUuid)
    {
        this.bidTeamUuid = teamUuid;
        this.bidWeeks = 0;
    }
}
