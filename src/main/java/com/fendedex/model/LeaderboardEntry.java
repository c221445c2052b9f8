/*
 * Holds one leaderboard row, and toString joins rank, score, bid, unid, displayName and putTime
 * with "|", leaving out friendStatus.
 */
package com.fendedex.model;

import android.text.TextUtils;

final class LeaderboardEntry {

	public int rank;
	public int score;
	public String bid;
	public String unid;
	public String displayName;
	public long putTime;
	public String friendStatus;

	@Override
	public final String toString() {
		return TextUtils.join("|", new Object[]{
				this.rank,
				this.score,
				this.bid,
				this.unid,
				this.displayName,
				this.putTime
		});
	}

}
