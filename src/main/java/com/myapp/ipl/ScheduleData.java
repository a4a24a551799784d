/*
 * Holds the five strings of one fixture. The constructor sets them and the getters read them back,
 * with no setters.
 */
package com.myapp.ipl;

/**
 * A fixture: date, stadium, time and the two teams' image file names.
 */
public class ScheduleData {

    String date, stadium, time, team1, team2;

    /**
     * All five parameters are Strings, so arguments swapped at the call in Schedule would still
     * compile. The order here must match that call.
     */
    public ScheduleData(String date, String stadium, String time, String team1, String team2) {
        this.date = date;
        this.stadium = stadium;
        this.time = time;
        this.team1 = team1;
        this.team2 = team2;
    }

    public String getDate() {
        return date;
    }

    public String getStadium() {
        return stadium;
    }

    public String getTime() {
        return time;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }
}
