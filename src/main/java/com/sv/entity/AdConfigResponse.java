/*
 * Gson model for the ad config JSON, filled through the SerializedName keys. Each unit has an
 * auid, a strategy and a list of placement params. All param values are strings, so
 * numeric-looking fields such as ecpm, order and per must be parsed by callers. Fields absent from
 * the JSON stay null.
 */
package com.sv.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigResponse {

    /**
     * No accessor exposes scenes, and its element type is left open.
     */
    @SerializedName("scenes")
    private List<?> scenes;
    @SerializedName("units")
    private List<UnitsDTO> units;

    /**
     * Returns null when the JSON has no units array.
     */
    public final List<UnitsDTO> getUnits() {
        return units;
    }

    public static class UnitsDTO {
        @SerializedName("auid")
        private String auid;
        @SerializedName("params")
        private List<ParamsDTO> params;
        @SerializedName("strategy")
        private String strategy;

        public final String getAuid() {
            return auid;
        }

        public final List<ParamsDTO> getParams() {
            return params;
        }

        public final String getStrategy() {
            return strategy;
        }

        public static class ParamsDTO {
            @SerializedName("adid")
            private String adid;
            @SerializedName("ecpm")
            private String ecpm;
            @SerializedName("order")
            private String order;
            @SerializedName("per")
            private String per;
            @SerializedName("plat")
            private String plat;
            @SerializedName("type")
            private String type;

            public final String getAdid() {
                return adid;
            }

            public final String getEcpm() {
                return ecpm;
            }

            public final String getOrder() {
                return order;
            }

            public final String getPer() {
                return per;
            }

            public final String getPlat() {
                return plat;
            }

            public final String getType() {
                return type;
            }

            @Override
            public final String toString() {
                // Lists the fields in a different order from their declaration; absent fields
                // print as null.
                return "ParamsDTO{adid='" + adid + "', plat='" + plat + "', per='" + per + "', order='" + order + "', type='" + type + "', ecpm='" + ecpm + "'}";
            }
        }

    }
}
