// Stand-in for the app backend's account records (part of the stand-in server, see StubServer):
// one user's profile, balances and daily progress, held in memory.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppUser {
    public final String id;
    public String nickname;
    public String avatar = "";
    public String birthday = "";
    public int gender;
    public String mobile = "";
    public String weixinOpenid = "";
    public String aliOpenid = "";
    /** Cash balance in cents. */
    public long cashCents;
    public int bean;
    public int ingot;

    boolean profileSet;
    boolean starred;
    boolean redWinClaimed;
    final Set<String> claimedOnce = new HashSet<>();
    final Map<Integer, Integer> cashTierUses = new HashMap<>();
    final Set<String> liked = new HashSet<>();
    /** Withdrawal records, newest first: cash (withdraw screen) and ingot (piggy bank). */
    final List<Map<String, Object>> cashRecords = new ArrayList<>();
    final List<Map<String, Object>> ingotRecords = new ArrayList<>();
    LocalDate lastSign;
    int streak;

    // Daily counters, cleared by rollDay() on the first call of a new day.
    LocalDate day = LocalDate.now();
    final Set<String> claimedToday = new HashSet<>();
    final Map<Integer, Integer> piggyTierUses = new HashMap<>();
    int boxClaims;
    long boxReadyAt;
    int spins;
    /** The turntable prize drawn and not yet claimed: option index, beans. */
    int[] prize;
    int ingotAds;
    long ingotAdAt;
    int rounds;
    /** When the current video round began (0 until the account's first round info). */
    long roundStartedAt;
    long lookMillis;
    int videosWatched;
    int likes;
    int shares;
    /** Open watch sessions: video id → start time. */
    final Map<String, Long> sessions = new HashMap<>();

    AppUser(String id) {
        this.id = id;
        this.nickname = "用户" + id;
    }

    void rollDay() {
        LocalDate today = LocalDate.now();
        if (today.equals(day)) {
            return;
        }
        day = today;
        claimedToday.clear();
        piggyTierUses.clear();
        boxClaims = 0;
        boxReadyAt = 0;
        spins = 0;
        ingotAds = 0;
        ingotAdAt = 0;
        rounds = 0;
        lookMillis = 0;
        videosWatched = 0;
        likes = 0;
        shares = 0;
    }

    public double balance() {
        return cashCents / 100.0;
    }
}
