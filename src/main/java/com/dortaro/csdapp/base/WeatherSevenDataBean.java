/*
 * Maps a multi-day forecast answer: BaseResultBean supplies code, msg and result, and result here
 * is a ResultDTO whose list holds one ListDTO per day. Each per-day value, temperatures included,
 * is kept as a String, so any arithmetic or comparison needs parsing first.
 */
package com.dortaro.csdapp.base;

import java.util.List;

/**
 * Extending BaseResultBean fixes the generic type, so getResult returns ResultDTO without a cast.
 */
public class WeatherSevenDataBean extends BaseResultBean<WeatherSevenDataBean.ResultDTO> {

    public static class ResultDTO {
        /**
         * Stays null when never set, so callers should check it before looping.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            /**
             * Kept as text in whatever form the answer gives; nothing here parses it.
             */
            private String date;
            private String week;
            private String weather;
            private String weatherimg;
            /**
             * highest and lowest are text; compared as strings, 10 sorts before 9, so convert them
             * to numbers before ordering.
             */
            private String highest;
            private String lowest;
            private String wind;
            private String windsc;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getWeatherimg() {
                return weatherimg;
            }

            public void setWeatherimg(String weatherimg) {
                this.weatherimg = weatherimg;
            }

            public String getHighest() {
                return highest;
            }

            public void setHighest(String highest) {
                this.highest = highest;
            }

            public String getLowest() {
                return lowest;
            }

            public void setLowest(String lowest) {
                this.lowest = lowest;
            }

            public String getWind() {
                return wind;
            }

            public void setWind(String wind) {
                this.wind = wind;
            }

            public String getWindsc() {
                return windsc;
            }

            public void setWindsc(String windsc) {
                this.windsc = windsc;
            }
        }
    }
}
