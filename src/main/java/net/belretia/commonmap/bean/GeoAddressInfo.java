/*
 * Holds a reverse geocoding result as nested objects: result, then address_component with
 * province, city, district and street. Only getters exist and each returns the field as stored, so
 * any level can be null and callers check result and address_component before reading the strings.
 */
package net.belretia.commonmap.bean;

/**
 * 逆地址解析（坐标转地址）的结果
 */
public class GeoAddressInfo {
    private ResultInfo result;

    public ResultInfo getResult() {
        return result;
    }

    public static class ResultInfo {
        private AddressComponentInfo address_component;

        public AddressComponentInfo getAddress_component() {
            return address_component;
        }

        public static class AddressComponentInfo {
            private String province;
            private String city;
            private String district;
            private String street;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getStreet() {
                return street;
            }
        }
    }
}
