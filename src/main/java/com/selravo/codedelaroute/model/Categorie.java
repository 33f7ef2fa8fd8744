/*
 * Holds a category entry, made of a Type constant plus a display title and description, as a
 * Serializable object; two string constants serve as keys for passing it or its position. The
 * nested Type enum pairs each constant with two string resource ids. It offers a random pick over
 * all constants and a lookup by constant name that falls back to A.
 */
package com.selravo.codedelaroute.model;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.utils.Utils;

import java.io.Serializable;

public class Categorie implements Serializable {

    public static final String PARAM = "categorie";
    public static final String PARAM_POSITION = "categorie_position";

    /**
     * Each constant carries a title and an info string resource id; declaration order fixes the
     * order returned by values() and the ordinals.
     */
    public enum Type {
        A(R.string.cat_a, R.string.cat_a_info),
        AB(R.string.cat_ab, R.string.cat_ab_info),
        B(R.string.cat_b, R.string.cat_b_info),
        B_I(R.string.cat_bi, R.string.cat_bi_info),
        B_O(R.string.cat_bo, R.string.cat_bo_info),
        B_FI(R.string.cat_bfi, R.string.cat_bfi_info),
        B_FO(R.string.cat_bfo, R.string.cat_bfo_info),
        B_PZ(R.string.cat_bpz, R.string.cat_bpz_info),
        C(R.string.cat_c, R.string.cat_c_info),
        CE(R.string.cat_ce, R.string.cat_ce_info),
        D(R.string.cat_d, R.string.cat_d_info),
        Dp(R.string.cat_dp, R.string.cat_dp_info),
        Dv(R.string.cat_dv, R.string.cat_dv_info),
        Dc(R.string.cat_dc, R.string.cat_dc_info),
        E(R.string.cat_e, R.string.cat_e_info),
        EB(R.string.cat_eb, R.string.cat_eb_info),
        G(R.string.cat_g, R.string.cat_g_info),
        H(R.string.cat_h, R.string.cat_h_info),
        ID(R.string.cat_id, R.string.cat_id_info),
        ID_ID(R.string.cat_id_id, R.string.cat_id_id_info),
        ID_EM(R.string.cat_id_em, R.string.cat_id_em_info),
        ID_LOG(R.string.cat_id_log, R.string.cat_id_log_info),
        J(R.string.cat_j, R.string.cat_j_info),
        AK(R.string.cat_ak, R.string.cat_ak_info),
        M(R.string.cat_m, R.string.cat_m_info),
        R_(R.string.cat_r, R.string.cat_r_info),
        SE(R.string.cat_se, R.string.cat_se_info),
        SR(R.string.cat_sr, R.string.cat_sr_info);

        /**
         * These are resource ids, not text; turning them into strings needs a Context. Being
         * public and non-final, they can be reassigned at runtime.
         */
        public int title;
        public int info;

        Type(int title, int info) {
            this.title = title;
            this.info = info;
        }

        /**
         * Picks an index from 0 to size-1 through Utils.RANDOM.nextInt; with the 28 constants
         * declared here, that index falls in 0..27.
         */
        public static Type randomType() {
            int size = values().length;
            return values()[Utils.RANDOM.nextInt(size)];
        }

        /**
         * Matches the constant name exactly and case-sensitively. A null or unknown name such as
         * "b" returns A instead of throwing, unlike valueOf.
         */
        public static Type fromStr(String name) {
            if (name != null) {
                for (Type type : values()) {
                    if (name.equals(type.name()))
                        return type;
                }
            }
            return A;
        }
    }

    public Type type;
    public String title;
    public String description;

    public Categorie(Type type, String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }

}
