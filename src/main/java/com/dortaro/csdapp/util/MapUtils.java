/*
 * Computes great-circle distance with the haversine formula on a sphere of radius 6378.137 km.
 */
package com.dortaro.csdapp.util;

public class MapUtils {

	private static final double EARTH_RADIUS = 6378.137;
	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	/**
	 * 计算两点间距离，单位米
	 */
	public static double getDistance(double lon1,double lat1, double lon2, double lat2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lon1) - rad(lon2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
				Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
		s = s * EARTH_RADIUS;
		// Rounds to four kilometre decimals, then converts to metres; points one degree of
		// latitude apart give about 111319.5.
		s = Math.round(s * 10000d) / 10000d;
		s = s * 1000;
		return s;
	}
}
