/*
 * Maps the current-weather answer: BaseResultBean supplies code, msg and result, and ResultDTO
 * holds the day's readings and notes as Strings. ResultDTO does not implement Serializable. So,
 * unlike DateBean, a WeatherBean with its result set cannot be written by Java serialization, for
 * example as a Serializable Intent extra.
 */
package com.dortaro.csdapp.bean;

import com.dortaro.csdapp.base.BaseResultBean;

public class WeatherBean extends BaseResultBean<WeatherBean.ResultDTO> {

    /**
     * Each field starts null and changes only through its setter; nothing here parses or checks a
     * value.
     */
    public static class ResultDTO {
        private String real;
        private String weather;
        private String weatherimg;
        private String wind;
        private String windsc;
        private String quality;
        /**
         * sunrise and sunset are kept as given, so comparing them with a clock time needs parsing
         * by the caller.
         */
        private String sunrise;
        private String sunset;
        private String tips;

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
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

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
