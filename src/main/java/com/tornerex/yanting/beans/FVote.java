/*
 * Holds one vote choice: voteId identifies it and voteName is the text shown.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A choice of a news' vote.
 */
public class FVote implements Serializable {
    private String voteId;
    private String voteName;

    public String getVoteId() {
        return voteId;
    }

    public String getVoteName() {
        return voteName;
    }
}
