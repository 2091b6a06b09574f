/*
 * Holds a nested answer: status at the top, and under regeocode an addressComponent with city,
 * district and adcode strings. Reaching a city means calling getRegeocode, then
 * getAddressComponent, then getCity. Any level left unset stays null, so each step needs a null
 * check.
 */
package com.dortaro.csdapp.base;

public class AddressBean {

    private String status;
    private RegeocodeDTO regeocode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RegeocodeDTO getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(RegeocodeDTO regeocode) {
        this.regeocode = regeocode;
    }

    /**
     * Maps only the addressComponent branch; being a static nested class, it can be built without
     * an AddressBean instance.
     */
    public static class RegeocodeDTO {
        private AddressComponentDTO addressComponent;

        public AddressComponentDTO getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentDTO addressComponent) {
            this.addressComponent = addressComponent;
        }
    }

    public static class AddressComponentDTO {
        private String city;
        private String district;
        private String adcode;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }
}
