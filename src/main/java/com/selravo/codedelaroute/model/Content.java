/*
 * Builds and serves an in-memory catalogue of Categorie and Panneau objects whose titles and
 * descriptions come from Android string resources. init fills three public Categorie lists and,
 * through addPanneau, three private maps: Categorie.Type to an ordered list of Panneau,
 * Panneau.Type to Panneau, and Panneau back to its Categorie.Type. The other static methods only
 * read those structures, so init has to run before any lookup; until then the lists and maps are
 * empty. randomQuestion uses the category map and a random draw to assemble a Question from three
 * distinct Panneau of one category, and panneauxFromHistory turns a History's stored string back
 * into Panneau objects.
 */
package com.selravo.codedelaroute.model;

import android.content.Context;
import android.content.res.Resources;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * All state is static and shared by every caller, and none of the methods synchronize. init
 * therefore has to complete before other code, on any thread, reads the lists or maps, and it has
 * to run again before the static data reflects anything new.
 */
public class Content {
    /**
     * The top-level Categorie entries, in the order init lists them. It starts as an empty
     * ArrayList, so categorieForType finds nothing before init. init then replaces the reference
     * with a fixed-size Arrays.asList list of 20 entries, on which add or remove throws
     * UnsupportedOperationException, though set still works. Because the field is public and not
     * final, any code can swap the whole list, and categorieForType searches whatever list the
     * field holds at the time of the call.
     */
    public static List<Categorie> CATEGORIES = new ArrayList<Categorie>();
    /**
     * The five Categorie entries B_I, B_O, B_FI, B_FO and B_PZ, kept apart from CATEGORIES. Their
     * Panneau lists live in PANNEAUX under these five types, while the Type.B entry in CATEGORIES
     * never gets a Panneau list of its own, so panneauxForCategorie(Type.B) returns null. Like
     * CATEGORIES it becomes a fixed-size list once init has run.
     */
    public static List<Categorie> CATEGORIE_B = new ArrayList<Categorie>();
    /**
     * The three Categorie entries ID_ID, ID_EM and ID_LOG. As with the B group, the Type.ID entry
     * in CATEGORIES gets no Panneau list; its Panneau are registered under these three types
     * instead. categorieForType searches this list last, after CATEGORIES and CATEGORIE_B.
     */
    public static List<Categorie> CATEGORIE_ID = new ArrayList<Categorie>();

    /**
     * Maps each Categorie.Type to the Panneau added for it, in the order addPanneau was called;
     * that order is what positionInCategorieForPanneau returns and what panneauForCategorieAndId
     * takes as an id. A plain HashMap is enough because entries are only fetched by key and never
     * iterated. A type with no addPanneau call has no key at all, so get returns null for it
     * rather than an empty list.
     */
    private static final HashMap<Categorie.Type, List<Panneau>> PANNEAUX = new HashMap<Categorie.Type, List<Panneau>>();
    /**
     * Maps Panneau.Type to Panneau. It is declared as HashMap but built as a LinkedHashMap, so
     * iterating values() follows first insertion order, which makes allPanneaux return A1a first
     * and SR50 last after a single init. If the same Panneau.Type were added twice, the later
     * Panneau would replace the earlier value while keeping the earlier position in the iteration
     * order, and both would still sit in their category lists.
     */
    private static final HashMap<Panneau.Type, Panneau> TYPE_TO_PANNEAU = new LinkedHashMap<Panneau.Type, Panneau>();
    /**
     * Reverse index from a Panneau to the Categorie.Type it was added under, read by
     * categorieForPanneau. Keys are Panneau objects, so lookups go through Panneau's equals and
     * hashCode. A Panneau that is equal to one added under another category keeps only the
     * category of the last addPanneau call.
     */
    private static final HashMap<Panneau, Categorie.Type> PANNEAU_TO_CATEGORIE = new HashMap<Panneau, Categorie.Type>();

    /**
     * Reads every title and description through the Context's Resources, replaces the three
     * Categorie lists, then registers each Panneau with its category through addPanneau. The
     * Categorie lists are replaced on each call, but the three maps are never cleared here, so a
     * second call appends every Panneau again to its category list (EB would grow from 2 entries
     * to 4, shifting nothing but doubling sizes) while the two other maps are overwritten key by
     * key. All strings are copied out at this moment, so text already held by the Panneau and
     * Categorie objects does not follow later configuration changes.
     */
    public static void init(Context c) {
        // Resources is fetched once and reused for every getString call below. Each call resolves
        // against the configuration in force right now, and an id with no matching string would
        // throw Resources.NotFoundException, stopping init partway with only some entries
        // registered.
        Resources r = c.getResources();

        // The 20 top-level categories, each built from its type plus a title and a description
        // string. The order here is the order callers see when iterating CATEGORIES, and it is
        // also the first list categorieForType scans. Entries for Type.B and Type.ID appear here
        // although no Panneau is ever added under those two types; their content lives under the
        // subcategory types in the next two lists.
        CATEGORIES = Arrays.asList(
                new Categorie(Categorie.Type.A, r.getString(R.string.cat_a_title), r.getString(R.string.cat_a_desc)),
                new Categorie(Categorie.Type.AB, r.getString(R.string.cat_ab_title), r.getString(R.string.cat_ab_desc)),
                new Categorie(Categorie.Type.B, r.getString(R.string.cat_b_title), r.getString(R.string.cat_b_desc)),
                new Categorie(Categorie.Type.C, r.getString(R.string.cat_c_title), r.getString(R.string.cat_c_desc)),
                new Categorie(Categorie.Type.CE, r.getString(R.string.cat_ce_title), r.getString(R.string.cat_ce_desc)),
                new Categorie(Categorie.Type.D, r.getString(R.string.cat_d_title), r.getString(R.string.cat_d_desc)),
                new Categorie(Categorie.Type.Dp, r.getString(R.string.cat_dp_title), r.getString(R.string.cat_dp_desc)),
                new Categorie(Categorie.Type.Dv, r.getString(R.string.cat_dv_title), r.getString(R.string.cat_dv_desc)),
                new Categorie(Categorie.Type.Dc, r.getString(R.string.cat_dc_title), r.getString(R.string.cat_dc_desc)),
                new Categorie(Categorie.Type.E, r.getString(R.string.cat_e_title), r.getString(R.string.cat_e_desc)),
                new Categorie(Categorie.Type.EB, r.getString(R.string.cat_eb_title), r.getString(R.string.cat_eb_desc)),
                new Categorie(Categorie.Type.G, r.getString(R.string.cat_g_title), r.getString(R.string.cat_g_desc)),
                new Categorie(Categorie.Type.H, r.getString(R.string.cat_h_title), r.getString(R.string.cat_h_desc)),
                new Categorie(Categorie.Type.ID, r.getString(R.string.cat_id_title), r.getString(R.string.cat_id_desc)),
                new Categorie(Categorie.Type.J, r.getString(R.string.cat_j_title), r.getString(R.string.cat_j_desc)),
                new Categorie(Categorie.Type.AK, r.getString(R.string.cat_ak_title), r.getString(R.string.cat_ak_desc)),
                new Categorie(Categorie.Type.M, r.getString(R.string.cat_m_title), r.getString(R.string.cat_m_desc)),
                new Categorie(Categorie.Type.R_, r.getString(R.string.cat_r_title), r.getString(R.string.cat_r_desc)),
                new Categorie(Categorie.Type.SE, r.getString(R.string.cat_se_title), r.getString(R.string.cat_se_desc)),
                new Categorie(Categorie.Type.SR, r.getString(R.string.cat_sr_title), r.getString(R.string.cat_sr_desc))
        );

        // Fixed-size list of the five B subcategories. Each type here matches exactly one
        // addPanneau block further down, and categorieForType only reaches these after failing to
        // find the type among the 20 entries of CATEGORIES.
        CATEGORIE_B = Arrays.asList(
                new Categorie(Categorie.Type.B_I, r.getString(R.string.cat_b_interdiction_title), r.getString(R.string.cat_b_interdiction_desc)),
                new Categorie(Categorie.Type.B_O, r.getString(R.string.cat_b_obligation_title), r.getString(R.string.cat_b_obligation_desc)),
                new Categorie(Categorie.Type.B_FI, r.getString(R.string.cat_b_fin_interdiction_title), r.getString(R.string.cat_b_fin_interdiction_desc)),
                new Categorie(Categorie.Type.B_FO, r.getString(R.string.cat_b_fin_obligation_title), r.getString(R.string.cat_b_fin_obligation_desc)),
                new Categorie(Categorie.Type.B_PZ, r.getString(R.string.cat_b_prescription_zonale_title), r.getString(R.string.cat_b_prescription_zonale_desc))
        );

        // Fixed-size list of the three ID subcategories, each backed by its own addPanneau block
        // near the end of init: ID_ID with 59 entries, ID_EM with 9 and ID_LOG with 3.
        CATEGORIE_ID = Arrays.asList(
                new Categorie(Categorie.Type.ID_ID, r.getString(R.string.cat_id_id_title), r.getString(R.string.cat_id_id_desc)),
                new Categorie(Categorie.Type.ID_EM, r.getString(R.string.cat_id_em_title), r.getString(R.string.cat_id_em_desc)),
                new Categorie(Categorie.Type.ID_LOG, r.getString(R.string.cat_id_log_title), r.getString(R.string.cat_id_log_desc))
        );

        // CATEGORIE_A

        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A1a, r.getString(R.string.a1a_title), r.getString(R.string.a1a_desc)));
        // Category A block, 29 entries counting the A1a call just above. Within each block the
        // call order sets the list index: A1a lands at index 0, A1b at 1 and so on, and those
        // indices are what panneauForCategorieAndId takes as id and what
        // positionInCategorieForPanneau returns. Reordering, removing or inserting a call shifts
        // every later index in the same category, and stored ids would then point at different
        // Panneau.
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A1b, r.getString(R.string.a1b_title), r.getString(R.string.a1b_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A1c, r.getString(R.string.a1c_title), r.getString(R.string.a1c_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A1d, r.getString(R.string.a1d_title), r.getString(R.string.a1d_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A2a, r.getString(R.string.a2a_title), r.getString(R.string.a2a_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A2b, r.getString(R.string.a2b_title), r.getString(R.string.a2b_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A3, r.getString(R.string.a3_title), r.getString(R.string.a3_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A3a, r.getString(R.string.a3a_title), r.getString(R.string.a3a_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A3b, r.getString(R.string.a3b_title), r.getString(R.string.a3b_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A4, r.getString(R.string.a4_title), r.getString(R.string.a4_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A6, r.getString(R.string.a6_title), r.getString(R.string.a6_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A7, r.getString(R.string.a7_title), r.getString(R.string.a7_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A8, r.getString(R.string.a8_title), r.getString(R.string.a8_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A9, r.getString(R.string.a9_title), r.getString(R.string.a9_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A13a, r.getString(R.string.a13a_title), r.getString(R.string.a13a_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A13b, r.getString(R.string.a13b_title), r.getString(R.string.a13b_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A14, r.getString(R.string.a14_title), r.getString(R.string.a14_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A15a1, r.getString(R.string.a15a1_title), r.getString(R.string.a15a1_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A15a2, r.getString(R.string.a15a2_title), r.getString(R.string.a15a2_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A15b, r.getString(R.string.a15b_title), r.getString(R.string.a15b_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A15c, r.getString(R.string.a15c_title), r.getString(R.string.a15c_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A16, r.getString(R.string.a16_title), r.getString(R.string.a16_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A17, r.getString(R.string.a17_title), r.getString(R.string.a17_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A18, r.getString(R.string.a18_title), r.getString(R.string.a18_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A19, r.getString(R.string.a19_title), r.getString(R.string.a19_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A20, r.getString(R.string.a20_title), r.getString(R.string.a20_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A21, r.getString(R.string.a21_title), r.getString(R.string.a21_desc)));
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A23, r.getString(R.string.a23_title), r.getString(R.string.a23_desc)));
        // Last of the A block: A24 sits at index 28, the highest valid id for Type.A, so
        // panneauForCategorieAndId(Type.A, 29) returns null.
        addPanneau(Categorie.Type.A, new Panneau(Panneau.Type.A24, r.getString(R.string.a24_title), r.getString(R.string.a24_desc)));

        // CATEGORIE_AB
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB1, r.getString(R.string.ab1_title), r.getString(R.string.ab1_desc)));
        // Category AB block, 9 entries. The list is built in call order, not sorted by name, and
        // nothing later sorts it.
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB2, r.getString(R.string.ab2_title), r.getString(R.string.ab2_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB3a, r.getString(R.string.ab3a_title), r.getString(R.string.ab3a_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB3b, r.getString(R.string.ab3b_title), r.getString(R.string.ab3b_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB4, r.getString(R.string.ab4_title), r.getString(R.string.ab4_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB5, r.getString(R.string.ab5_title), r.getString(R.string.ab5_desc)));
        // AB25 is added between AB5 and AB6, so it occupies index 6 and AB6 and AB7 follow at 7
        // and 8; panneauForCategorieAndId(Type.AB, 6) therefore returns AB25, not AB6.
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB25, r.getString(R.string.ab25_title), r.getString(R.string.ab25_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB6, r.getString(R.string.ab6_title), r.getString(R.string.ab6_desc)));
        addPanneau(Categorie.Type.AB, new Panneau(Panneau.Type.AB7, r.getString(R.string.ab7_title), r.getString(R.string.ab7_desc)));

        // CATEGORIE_B_I
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B0, r.getString(R.string.b0_title), r.getString(R.string.b0_desc)));
        // B_I block, 41 entries, the largest of the five B subcategories. These go under B_I and
        // not Type.B, which is why categorieForPanneau returns B_I for them and why
        // categorieForType has to search CATEGORIE_B to turn that type into a Categorie.
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B1, r.getString(R.string.b1_title), r.getString(R.string.b1_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B1j, r.getString(R.string.b1j_title), r.getString(R.string.b1j_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B2a, r.getString(R.string.b2a_title), r.getString(R.string.b2a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B2b, r.getString(R.string.b2b_title), r.getString(R.string.b2b_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B2c, r.getString(R.string.b2c_title), r.getString(R.string.b2c_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B3, r.getString(R.string.b3_title), r.getString(R.string.b3_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B3a, r.getString(R.string.b3a_title), r.getString(R.string.b3a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B4, r.getString(R.string.b4_title), r.getString(R.string.b4_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B5a, r.getString(R.string.b5a_title), r.getString(R.string.b5a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B5b, r.getString(R.string.b5b_title), r.getString(R.string.b5b_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B5c, r.getString(R.string.b5c_title), r.getString(R.string.b5c_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B6a1, r.getString(R.string.b6a1_title), r.getString(R.string.b6a1_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B6a2, r.getString(R.string.b6a2_title), r.getString(R.string.b6a2_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B6a3, r.getString(R.string.b6a3_title), r.getString(R.string.b6a3_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B6d, r.getString(R.string.b6d_title), r.getString(R.string.b6d_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B7a, r.getString(R.string.b7a_title), r.getString(R.string.b7a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B7b, r.getString(R.string.b7b_title), r.getString(R.string.b7b_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B8, r.getString(R.string.b8_title), r.getString(R.string.b8_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9a, r.getString(R.string.b9a_title), r.getString(R.string.b9a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9b, r.getString(R.string.b9b_title), r.getString(R.string.b9b_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9c, r.getString(R.string.b9c_title), r.getString(R.string.b9c_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9d, r.getString(R.string.b9d_title), r.getString(R.string.b9d_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9e, r.getString(R.string.b9e_title), r.getString(R.string.b9e_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9f, r.getString(R.string.b9f_title), r.getString(R.string.b9f_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9g, r.getString(R.string.b9g_title), r.getString(R.string.b9g_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9h, r.getString(R.string.b9h_title), r.getString(R.string.b9h_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B9i, r.getString(R.string.b9i_title), r.getString(R.string.b9i_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B10a, r.getString(R.string.b10a_title), r.getString(R.string.b10a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B11, r.getString(R.string.b11_title), r.getString(R.string.b11_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B12, r.getString(R.string.b12_title), r.getString(R.string.b12_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B13, r.getString(R.string.b13_title), r.getString(R.string.b13_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B13a, r.getString(R.string.b13a_title), r.getString(R.string.b13a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B14, r.getString(R.string.b14_title), r.getString(R.string.b14_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B15, r.getString(R.string.b15_title), r.getString(R.string.b15_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B16, r.getString(R.string.b16_title), r.getString(R.string.b16_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B17, r.getString(R.string.b17_title), r.getString(R.string.b17_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B18a, r.getString(R.string.b18a_title), r.getString(R.string.b18a_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B18b, r.getString(R.string.b18b_title), r.getString(R.string.b18b_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B18c, r.getString(R.string.b18c_title), r.getString(R.string.b18c_desc)));
        addPanneau(Categorie.Type.B_I, new Panneau(Panneau.Type.B19, r.getString(R.string.b19_title), r.getString(R.string.b19_desc)));

        // CATEGORIE_B_O
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21_1, r.getString(R.string.b21_1_title), r.getString(R.string.b21_1_desc)));
        // B_O block, 17 entries starting with B21_1 at index 0. B21b here and C117_b21b in the C
        // block are separate Panneau.Type constants, so each keeps its own entry in
        // TYPE_TO_PANNEAU and its own category.
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21_2, r.getString(R.string.b21_2_title), r.getString(R.string.b21_2_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21a1, r.getString(R.string.b21a1_title), r.getString(R.string.b21a1_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21a2, r.getString(R.string.b21a2_title), r.getString(R.string.b21a2_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21b, r.getString(R.string.b21b_title), r.getString(R.string.b21b_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21c1, r.getString(R.string.b21c1_title), r.getString(R.string.b21c1_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21c2, r.getString(R.string.b21c2_title), r.getString(R.string.b21c2_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21d1, r.getString(R.string.b21d1_title), r.getString(R.string.b21d1_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21d2, r.getString(R.string.b21d2_title), r.getString(R.string.b21d2_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B21e, r.getString(R.string.b21e_title), r.getString(R.string.b21e_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B22a, r.getString(R.string.b22a_title), r.getString(R.string.b22a_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B22c, r.getString(R.string.b22c_title), r.getString(R.string.b22c_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B25, r.getString(R.string.b25_title), r.getString(R.string.b25_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B26, r.getString(R.string.b26_title), r.getString(R.string.b26_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B27a, r.getString(R.string.b27a_title), r.getString(R.string.b27a_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B27b, r.getString(R.string.b27b_title), r.getString(R.string.b27b_desc)));
        addPanneau(Categorie.Type.B_O, new Panneau(Panneau.Type.B29, r.getString(R.string.b29_title), r.getString(R.string.b29_desc)));

        // CATEGORIE_B_FI
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B31, r.getString(R.string.b31_title), r.getString(R.string.b31_desc)));
        // B_FI block, 6 entries from B31 to B39.
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B33, r.getString(R.string.b33_title), r.getString(R.string.b33_desc)));
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B34, r.getString(R.string.b34_title), r.getString(R.string.b34_desc)));
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B34a, r.getString(R.string.b34a_title), r.getString(R.string.b34a_desc)));
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B35, r.getString(R.string.b35_title), r.getString(R.string.b35_desc)));
        addPanneau(Categorie.Type.B_FI, new Panneau(Panneau.Type.B39, r.getString(R.string.b39_title), r.getString(R.string.b39_desc)));

        // CATEGORIE_B_FO
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B40, r.getString(R.string.b40_title), r.getString(R.string.b40_desc)));
        // B_FO block, 7 entries from B40 to B49.
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B41, r.getString(R.string.b41_title), r.getString(R.string.b41_desc)));
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B42, r.getString(R.string.b42_title), r.getString(R.string.b42_desc)));
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B43, r.getString(R.string.b43_title), r.getString(R.string.b43_desc)));
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B44, r.getString(R.string.b44_title), r.getString(R.string.b44_desc)));
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B45, r.getString(R.string.b45_title), r.getString(R.string.b45_desc)));
        addPanneau(Categorie.Type.B_FO, new Panneau(Panneau.Type.B49, r.getString(R.string.b49_title), r.getString(R.string.b49_desc)));

        // CATEGORIE_B_PZ
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B6b1, r.getString(R.string.b6b1_title), r.getString(R.string.b6b1_desc)));
        // B_PZ block, 16 entries. It includes B6b1 to B6b5 and B30 even though neighbouring names
        // such as B6a1 and B29 sit in other B subcategories; only the first argument of addPanneau
        // decides the category, never the Panneau.Type name.
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B6b2, r.getString(R.string.b6b2_title), r.getString(R.string.b6b2_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B6b3, r.getString(R.string.b6b3_title), r.getString(R.string.b6b3_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B6b4, r.getString(R.string.b6b4_title), r.getString(R.string.b6b4_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B6b5, r.getString(R.string.b6b5_title), r.getString(R.string.b6b5_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B30, r.getString(R.string.b30_title), r.getString(R.string.b30_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B50a, r.getString(R.string.b50a_title), r.getString(R.string.b50a_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B50b, r.getString(R.string.b50b_title), r.getString(R.string.b50b_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B50c, r.getString(R.string.b50c_title), r.getString(R.string.b50c_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B50d, r.getString(R.string.b50d_title), r.getString(R.string.b50d_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B50e, r.getString(R.string.b50e_title), r.getString(R.string.b50e_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B51, r.getString(R.string.b51_title), r.getString(R.string.b51_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B52, r.getString(R.string.b52_title), r.getString(R.string.b52_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B53, r.getString(R.string.b53_title), r.getString(R.string.b53_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B54, r.getString(R.string.b54_title), r.getString(R.string.b54_desc)));
        addPanneau(Categorie.Type.B_PZ, new Panneau(Panneau.Type.B55, r.getString(R.string.b55_title), r.getString(R.string.b55_desc)));

        // CATEGORIE_C
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C1a, r.getString(R.string.c1a_title), r.getString(R.string.c1a_desc)));
        // Category C block, 62 entries counting C1a above, ending with C207 and C208.
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C1b, r.getString(R.string.c1b_title), r.getString(R.string.c1b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C1c, r.getString(R.string.c1c_title), r.getString(R.string.c1c_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C3, r.getString(R.string.c3_title), r.getString(R.string.c3_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C4a, r.getString(R.string.c4a_title), r.getString(R.string.c4a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C4b, r.getString(R.string.c4b_title), r.getString(R.string.c4b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C5, r.getString(R.string.c5_title), r.getString(R.string.c5_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C6, r.getString(R.string.c6_title), r.getString(R.string.c6_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C8, r.getString(R.string.c8_title), r.getString(R.string.c8_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C12, r.getString(R.string.c12_title), r.getString(R.string.c12_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C13a, r.getString(R.string.c13a_title), r.getString(R.string.c13a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C13b, r.getString(R.string.c13b_title), r.getString(R.string.c13b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C13c, r.getString(R.string.c13c_title), r.getString(R.string.c13c_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C13d, r.getString(R.string.c13d_title), r.getString(R.string.c13d_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C14, r.getString(R.string.c14_title), r.getString(R.string.c14_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C18, r.getString(R.string.c18_title), r.getString(R.string.c18_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C20a, r.getString(R.string.c20a_title), r.getString(R.string.c20a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C20c, r.getString(R.string.c20c_title), r.getString(R.string.c20c_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C23, r.getString(R.string.c23_title), r.getString(R.string.c23_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24a_1, r.getString(R.string.c24a_1_title), r.getString(R.string.c24a_1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24a_2, r.getString(R.string.c24a_2_title), r.getString(R.string.c24a_2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24a_3, r.getString(R.string.c24a_3_title), r.getString(R.string.c24a_3_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24a_4, r.getString(R.string.c24a_4_title), r.getString(R.string.c24a_4_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24b_1, r.getString(R.string.c24b_1_title), r.getString(R.string.c24b_1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24b_2, r.getString(R.string.c24b_2_title), r.getString(R.string.c24b_2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24c_1, r.getString(R.string.c24c_1_title), r.getString(R.string.c24c_1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C24c_2, r.getString(R.string.c24c_2_title), r.getString(R.string.c24c_2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C25a, r.getString(R.string.c25a_title), r.getString(R.string.c25a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C25b, r.getString(R.string.c25b_title), r.getString(R.string.c25b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C26a, r.getString(R.string.c26a_title), r.getString(R.string.c26a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C26b, r.getString(R.string.c26b_title), r.getString(R.string.c26b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C27, r.getString(R.string.c27_title), r.getString(R.string.c27_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C28_1, r.getString(R.string.c28_1_title), r.getString(R.string.c28_1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C28_2, r.getString(R.string.c28_2_title), r.getString(R.string.c28_2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C28_3, r.getString(R.string.c28_3_title), r.getString(R.string.c28_3_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C29a, r.getString(R.string.c29a_title), r.getString(R.string.c29a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C29b, r.getString(R.string.c29b_title), r.getString(R.string.c29b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C29c, r.getString(R.string.c29c_title), r.getString(R.string.c29c_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C30, r.getString(R.string.c30_title), r.getString(R.string.c30_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C50, r.getString(R.string.c50_title), r.getString(R.string.c50_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C51a, r.getString(R.string.c51a_title), r.getString(R.string.c51a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C51b, r.getString(R.string.c51b_title), r.getString(R.string.c51b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C62, r.getString(R.string.c62_title), r.getString(R.string.c62_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C64a, r.getString(R.string.c64a_title), r.getString(R.string.c64a_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C64b, r.getString(R.string.c64b_title), r.getString(R.string.c64b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C64c, r.getString(R.string.c64c_title), r.getString(R.string.c64c_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C64d, r.getString(R.string.c64d_title), r.getString(R.string.c64d_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C107, r.getString(R.string.c107_title), r.getString(R.string.c107_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C108, r.getString(R.string.c108_title), r.getString(R.string.c108_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C111, r.getString(R.string.c111_title), r.getString(R.string.c111_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C112, r.getString(R.string.c112_title), r.getString(R.string.c112_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C113, r.getString(R.string.c113_title), r.getString(R.string.c113_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C114, r.getString(R.string.c114_title), r.getString(R.string.c114_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C115, r.getString(R.string.c115_title), r.getString(R.string.c115_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C116, r.getString(R.string.c116_title), r.getString(R.string.c116_desc)));
        // The C117 entries are registered under Type.C, so a question drawn from category C can
        // mix them with the other C entries but never with B21b and its siblings from B_O, because
        // randomQuestion takes all three choices from a single category list.
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C117_b21b, r.getString(R.string.c117_b21b_title), r.getString(R.string.c117_b21b_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C117_b21c1, r.getString(R.string.c117_b21c1_title), r.getString(R.string.c117_b21c1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C117_b21c2, r.getString(R.string.c117_b21c2_title), r.getString(R.string.c117_b21c2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C117_b21d1, r.getString(R.string.c117_b21d1_title), r.getString(R.string.c117_b21d1_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C117_b21d2, r.getString(R.string.c117_b21d2_title), r.getString(R.string.c117_b21d2_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C207, r.getString(R.string.c207_title), r.getString(R.string.c207_desc)));
        addPanneau(Categorie.Type.C, new Panneau(Panneau.Type.C208, r.getString(R.string.c208_title), r.getString(R.string.c208_desc)));

        // CATEGORIE_CE
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE1, r.getString(R.string.ce1_title), r.getString(R.string.ce1_desc)));
        // Category CE block, 41 entries from CE1 to CE51.
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE2a, r.getString(R.string.ce2a_title), r.getString(R.string.ce2a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE2b, r.getString(R.string.ce2b_title), r.getString(R.string.ce2b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE3a, r.getString(R.string.ce3a_title), r.getString(R.string.ce3a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE3b, r.getString(R.string.ce3b_title), r.getString(R.string.ce3b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE4a, r.getString(R.string.ce4a_title), r.getString(R.string.ce4a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE4b, r.getString(R.string.ce4b_title), r.getString(R.string.ce4b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE4c, r.getString(R.string.ce4c_title), r.getString(R.string.ce4c_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE5a, r.getString(R.string.ce5a_title), r.getString(R.string.ce5a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE5b, r.getString(R.string.ce5b_title), r.getString(R.string.ce5b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE6a, r.getString(R.string.ce6a_title), r.getString(R.string.ce6a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE6b, r.getString(R.string.ce6b_title), r.getString(R.string.ce6b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE7, r.getString(R.string.ce7_title), r.getString(R.string.ce7_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE8, r.getString(R.string.ce8_title), r.getString(R.string.ce8_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE9, r.getString(R.string.ce9_title), r.getString(R.string.ce9_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE10, r.getString(R.string.ce10_title), r.getString(R.string.ce10_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE12, r.getString(R.string.ce12_title), r.getString(R.string.ce12_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE14, r.getString(R.string.ce14_title), r.getString(R.string.ce14_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE15a, r.getString(R.string.ce15a_title), r.getString(R.string.ce15a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE15c, r.getString(R.string.ce15c_title), r.getString(R.string.ce15c_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE15e, r.getString(R.string.ce15e_title), r.getString(R.string.ce15e_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE15f, r.getString(R.string.ce15f_title), r.getString(R.string.ce15f_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE16, r.getString(R.string.ce16_title), r.getString(R.string.ce16_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE17, r.getString(R.string.ce17_title), r.getString(R.string.ce17_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE18, r.getString(R.string.ce18_title), r.getString(R.string.ce18_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE19, r.getString(R.string.ce19_title), r.getString(R.string.ce19_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE20a, r.getString(R.string.ce20a_title), r.getString(R.string.ce20a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE20b, r.getString(R.string.ce20b_title), r.getString(R.string.ce20b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE21, r.getString(R.string.ce21_title), r.getString(R.string.ce21_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE22, r.getString(R.string.ce22_title), r.getString(R.string.ce22_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE23, r.getString(R.string.ce23_title), r.getString(R.string.ce23_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE24, r.getString(R.string.ce24_title), r.getString(R.string.ce24_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE25, r.getString(R.string.ce25_title), r.getString(R.string.ce25_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE26, r.getString(R.string.ce26_title), r.getString(R.string.ce26_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE27, r.getString(R.string.ce27_title), r.getString(R.string.ce27_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE28, r.getString(R.string.ce28_title), r.getString(R.string.ce28_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE29, r.getString(R.string.ce29_title), r.getString(R.string.ce29_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE30a, r.getString(R.string.ce30a_title), r.getString(R.string.ce30a_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE30b, r.getString(R.string.ce30b_title), r.getString(R.string.ce30b_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE50, r.getString(R.string.ce50_title), r.getString(R.string.ce50_desc)));
        addPanneau(Categorie.Type.CE, new Panneau(Panneau.Type.CE51, r.getString(R.string.ce51_title), r.getString(R.string.ce51_desc)));

        // CATEGORIE_D
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D21a, r.getString(R.string.d21a_title), r.getString(R.string.d21a_desc)));
        // Category D block, 70 entries, the second largest after M. D and Da names are interleaved
        // in a fixed order rather than grouped by prefix, and that order is the index order.
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D21b, r.getString(R.string.d21b_title), r.getString(R.string.d21b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D29, r.getString(R.string.d29_title), r.getString(R.string.d29_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D31b, r.getString(R.string.d31b_title), r.getString(R.string.d31b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D31d, r.getString(R.string.d31d_title), r.getString(R.string.d31d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D31e, r.getString(R.string.d31e_title), r.getString(R.string.d31e_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D31f, r.getString(R.string.d31f_title), r.getString(R.string.d31f_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D32a, r.getString(R.string.d32a_title), r.getString(R.string.d32a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D32b, r.getString(R.string.d32b_title), r.getString(R.string.d32b_desc)));
        // Da31a to Da31f are stored under Type.D as well, directly after D32b, so positions in the
        // D list run through both prefixes: D32b is at index 8 and Da31a at index 9.
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31a, r.getString(R.string.da31a_title), r.getString(R.string.da31a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31b, r.getString(R.string.da31b_title), r.getString(R.string.da31b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31c, r.getString(R.string.da31c_title), r.getString(R.string.da31c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31d, r.getString(R.string.da31d_title), r.getString(R.string.da31d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31e, r.getString(R.string.da31e_title), r.getString(R.string.da31e_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da31f, r.getString(R.string.da31f_title), r.getString(R.string.da31f_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da32a, r.getString(R.string.da32a_title), r.getString(R.string.da32a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da32b, r.getString(R.string.da32b_title), r.getString(R.string.da32b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D41a, r.getString(R.string.d41a_title), r.getString(R.string.d41a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D41b, r.getString(R.string.d41b_title), r.getString(R.string.d41b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D41c, r.getString(R.string.d41c_title), r.getString(R.string.d41c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D42a, r.getString(R.string.d42a_title), r.getString(R.string.d42a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D42b, r.getString(R.string.d42b_title), r.getString(R.string.d42b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D43, r.getString(R.string.d43_title), r.getString(R.string.d43_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D44, r.getString(R.string.d44_title), r.getString(R.string.d44_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D45, r.getString(R.string.d45_title), r.getString(R.string.d45_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D46a, r.getString(R.string.d46a_title), r.getString(R.string.d46a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D46b, r.getString(R.string.d46b_title), r.getString(R.string.d46b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D47a, r.getString(R.string.d47a_title), r.getString(R.string.d47a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D47b, r.getString(R.string.d47b_title), r.getString(R.string.d47b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D47c, r.getString(R.string.d47c_title), r.getString(R.string.d47c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41a, r.getString(R.string.da41a_title), r.getString(R.string.da41a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41b, r.getString(R.string.da41b_title), r.getString(R.string.da41b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41c, r.getString(R.string.da41c_title), r.getString(R.string.da41c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41d, r.getString(R.string.da41d_title), r.getString(R.string.da41d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41e, r.getString(R.string.da41e_title), r.getString(R.string.da41e_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da41f, r.getString(R.string.da41f_title), r.getString(R.string.da41f_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51a, r.getString(R.string.d51a_title), r.getString(R.string.d51a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51b, r.getString(R.string.d51b_title), r.getString(R.string.d51b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51c, r.getString(R.string.d51c_title), r.getString(R.string.d51c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51cr, r.getString(R.string.d51cr_title), r.getString(R.string.d51cr_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51d, r.getString(R.string.d51d_title), r.getString(R.string.d51d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D51dr, r.getString(R.string.d51dr_title), r.getString(R.string.d51dr_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D52a, r.getString(R.string.d52a_title), r.getString(R.string.d52a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D52b, r.getString(R.string.d52b_title), r.getString(R.string.d52b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D52c, r.getString(R.string.d52c_title), r.getString(R.string.d52c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da51, r.getString(R.string.da51_title), r.getString(R.string.da51_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da51b, r.getString(R.string.da51b_title), r.getString(R.string.da51b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da51br, r.getString(R.string.da51br_title), r.getString(R.string.da51br_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da52, r.getString(R.string.da52_title), r.getString(R.string.da52_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.Da52b, r.getString(R.string.da52b_title), r.getString(R.string.da52b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D61a, r.getString(R.string.d61a_title), r.getString(R.string.d61a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D61b, r.getString(R.string.d61b_title), r.getString(R.string.d61b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D62a, r.getString(R.string.d62a_title), r.getString(R.string.d62a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D62b, r.getString(R.string.d62b_title), r.getString(R.string.d62b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D62c, r.getString(R.string.d62c_title), r.getString(R.string.d62c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D62d, r.getString(R.string.d62d_title), r.getString(R.string.d62d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D63a, r.getString(R.string.d63a_title), r.getString(R.string.d63a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D63b, r.getString(R.string.d63b_title), r.getString(R.string.d63b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D63c, r.getString(R.string.d63c_title), r.getString(R.string.d63c_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D63d, r.getString(R.string.d63d_title), r.getString(R.string.d63d_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D64, r.getString(R.string.d64_title), r.getString(R.string.d64_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D69a, r.getString(R.string.d69a_title), r.getString(R.string.d69a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D69b, r.getString(R.string.d69b_title), r.getString(R.string.d69b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D71, r.getString(R.string.d71_title), r.getString(R.string.d71_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D72b, r.getString(R.string.d72b_title), r.getString(R.string.d72b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D73, r.getString(R.string.d73_title), r.getString(R.string.d73_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D74a, r.getString(R.string.d74a_title), r.getString(R.string.d74a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D74b, r.getString(R.string.d74b_title), r.getString(R.string.d74b_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D79a, r.getString(R.string.d79a_title), r.getString(R.string.d79a_desc)));
        addPanneau(Categorie.Type.D, new Panneau(Panneau.Type.D79b, r.getString(R.string.d79b_title), r.getString(R.string.d79b_desc)));

        // CATEGORIE_DP
        addPanneau(Categorie.Type.Dp, new Panneau(Panneau.Type.Dp1a, r.getString(R.string.dp1a_title), r.getString(R.string.dp1a_desc)));
        // Dp block with 4 entries. Four is the smallest size randomQuestion accepts, so a question
        // drawn from Dp shows three of its four entries.
        addPanneau(Categorie.Type.Dp, new Panneau(Panneau.Type.Dp1b, r.getString(R.string.dp1b_title), r.getString(R.string.dp1b_desc)));
        addPanneau(Categorie.Type.Dp, new Panneau(Panneau.Type.Dp2a, r.getString(R.string.dp2a_title), r.getString(R.string.dp2a_desc)));
        addPanneau(Categorie.Type.Dp, new Panneau(Panneau.Type.Dp2b, r.getString(R.string.dp2b_title), r.getString(R.string.dp2b_desc)));

        // CATEGORIE_DV
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv11, r.getString(R.string.dv11_title), r.getString(R.string.dv11_desc)));
        // Dv block, 13 entries.
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv12, r.getString(R.string.dv12_title), r.getString(R.string.dv12_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv21a, r.getString(R.string.dv21a_title), r.getString(R.string.dv21a_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv21b, r.getString(R.string.dv21b_title), r.getString(R.string.dv21b_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv21c, r.getString(R.string.dv21c_title), r.getString(R.string.dv21c_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv42a, r.getString(R.string.dv42a_title), r.getString(R.string.dv42a_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv42b, r.getString(R.string.dv42b_title), r.getString(R.string.dv42b_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv43a, r.getString(R.string.dv43a_title), r.getString(R.string.dv43a_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv43b, r.getString(R.string.dv43b_title), r.getString(R.string.dv43b_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv43c, r.getString(R.string.dv43c_title), r.getString(R.string.dv43c_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv43d, r.getString(R.string.dv43d_title), r.getString(R.string.dv43d_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv44, r.getString(R.string.dv44_title), r.getString(R.string.dv44_desc)));
        addPanneau(Categorie.Type.Dv, new Panneau(Panneau.Type.Dv61, r.getString(R.string.dv61_title), r.getString(R.string.dv61_desc)));

        // CATEGORIE_DC
        addPanneau(Categorie.Type.Dc, new Panneau(Panneau.Type.Dc29, r.getString(R.string.dc29_title), r.getString(R.string.dc29_desc)));
        // Dc block with only 2 entries; randomQuestion returns null whenever it draws Type.Dc
        // because it needs at least 4.
        addPanneau(Categorie.Type.Dc, new Panneau(Panneau.Type.Dc43, r.getString(R.string.dc43_title), r.getString(R.string.dc43_desc)));

        // CATEGORIE_E
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E31a, r.getString(R.string.e31a_title), r.getString(R.string.e31a_desc)));
        // Category E block, 31 entries from E31a to E60.
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E32, r.getString(R.string.e32_title), r.getString(R.string.e32_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E33a, r.getString(R.string.e33a_title), r.getString(R.string.e33a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E33b, r.getString(R.string.e33b_title), r.getString(R.string.e33b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E34a, r.getString(R.string.e34a_title), r.getString(R.string.e34a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E34b, r.getString(R.string.e34b_title), r.getString(R.string.e34b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E35a, r.getString(R.string.e35a_title), r.getString(R.string.e35a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E35b, r.getString(R.string.e35b_title), r.getString(R.string.e35b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E36a, r.getString(R.string.e36a_title), r.getString(R.string.e36a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E36b, r.getString(R.string.e36b_title), r.getString(R.string.e36b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E37a, r.getString(R.string.e37a_title), r.getString(R.string.e37a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E37b, r.getString(R.string.e37b_title), r.getString(R.string.e37b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E38, r.getString(R.string.e38_title), r.getString(R.string.e38_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E39, r.getString(R.string.e39_title), r.getString(R.string.e39_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E41, r.getString(R.string.e41_title), r.getString(R.string.e41_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E42, r.getString(R.string.e42_title), r.getString(R.string.e42_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E43, r.getString(R.string.e43_title), r.getString(R.string.e43_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E44, r.getString(R.string.e44_title), r.getString(R.string.e44_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E45, r.getString(R.string.e45_title), r.getString(R.string.e45_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E46, r.getString(R.string.e46_title), r.getString(R.string.e46_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E51, r.getString(R.string.e51_title), r.getString(R.string.e51_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E52a, r.getString(R.string.e52a_title), r.getString(R.string.e52a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E52b, r.getString(R.string.e52b_title), r.getString(R.string.e52b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E52c, r.getString(R.string.e52c_title), r.getString(R.string.e52c_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E53a, r.getString(R.string.e53a_title), r.getString(R.string.e53a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E53b, r.getString(R.string.e53b_title), r.getString(R.string.e53b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E53c, r.getString(R.string.e53c_title), r.getString(R.string.e53c_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E54a, r.getString(R.string.e54a_title), r.getString(R.string.e54a_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E54b, r.getString(R.string.e54b_title), r.getString(R.string.e54b_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E54c, r.getString(R.string.e54c_title), r.getString(R.string.e54c_desc)));
        addPanneau(Categorie.Type.E, new Panneau(Panneau.Type.E60, r.getString(R.string.e60_title), r.getString(R.string.e60_desc)));

        // CATEGORIE_EB
        addPanneau(Categorie.Type.EB, new Panneau(Panneau.Type.EB10, r.getString(R.string.eb10_title), r.getString(R.string.eb10_desc)));
        // EB block with 2 entries; like Dc it is too small for randomQuestion, which returns null
        // when it draws EB.
        addPanneau(Categorie.Type.EB, new Panneau(Panneau.Type.EB20, r.getString(R.string.eb20_title), r.getString(R.string.eb20_desc)));

        // CATEGORIE_G
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1, r.getString(R.string.g1_title), r.getString(R.string.g1_desc)));
        // Category G block, 10 entries. The bis variants are interleaved with the plain ones (G1,
        // G1bis, G1a, G1abis, G1bbis, G1b, ...), and that interleaving is the index order callers
        // see.
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1bis, r.getString(R.string.g1bis_title), r.getString(R.string.g1bis_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1a, r.getString(R.string.g1a_title), r.getString(R.string.g1a_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1abis, r.getString(R.string.g1abis_title), r.getString(R.string.g1abis_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1bbis, r.getString(R.string.g1bbis_title), r.getString(R.string.g1bbis_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1b, r.getString(R.string.g1b_title), r.getString(R.string.g1b_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1c, r.getString(R.string.g1c_title), r.getString(R.string.g1c_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G1cbis, r.getString(R.string.g1cbis_title), r.getString(R.string.g1cbis_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G2, r.getString(R.string.g2_title), r.getString(R.string.g2_desc)));
        addPanneau(Categorie.Type.G, new Panneau(Panneau.Type.G3, r.getString(R.string.g3_title), r.getString(R.string.g3_desc)));

        // CATEGORIE_H
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H11, r.getString(R.string.h11_title), r.getString(R.string.h11_desc)));
        // Category H block, 10 entries in three numbered runs (H11 to H13, H21 to H24, H31 to
        // H33).
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H12, r.getString(R.string.h12_title), r.getString(R.string.h12_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H13, r.getString(R.string.h13_title), r.getString(R.string.h13_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H21, r.getString(R.string.h21_title), r.getString(R.string.h21_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H22, r.getString(R.string.h22_title), r.getString(R.string.h22_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H23, r.getString(R.string.h23_title), r.getString(R.string.h23_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H24, r.getString(R.string.h24_title), r.getString(R.string.h24_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H31, r.getString(R.string.h31_title), r.getString(R.string.h31_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H32, r.getString(R.string.h32_title), r.getString(R.string.h32_desc)));
        addPanneau(Categorie.Type.H, new Panneau(Panneau.Type.H33, r.getString(R.string.h33_title), r.getString(R.string.h33_desc)));

        // CATEGORIE_J
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J1, r.getString(R.string.j1_title), r.getString(R.string.j1_desc)));
        // Category J block, 13 entries.
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J3, r.getString(R.string.j3_title), r.getString(R.string.j3_desc)));
        // J1bis is added after J3, so J3 holds index 1 and J1bis index 2 in the J list.
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J1bis, r.getString(R.string.j1bis_title), r.getString(R.string.j1bis_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J4, r.getString(R.string.j4_title), r.getString(R.string.j4_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J5, r.getString(R.string.j5_title), r.getString(R.string.j5_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J6, r.getString(R.string.j6_title), r.getString(R.string.j6_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J7, r.getString(R.string.j7_title), r.getString(R.string.j7_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J10, r.getString(R.string.j10_title), r.getString(R.string.j10_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J11, r.getString(R.string.j11_title), r.getString(R.string.j11_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J12, r.getString(R.string.j12_title), r.getString(R.string.j12_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J13, r.getString(R.string.j13_title), r.getString(R.string.j13_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J14a, r.getString(R.string.j14a_title), r.getString(R.string.j14a_desc)));
        addPanneau(Categorie.Type.J, new Panneau(Panneau.Type.J14b, r.getString(R.string.j14b_title), r.getString(R.string.j14b_desc)));

        // CATEGORIE_R
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R1j, r.getString(R.string.r1j_title), r.getString(R.string.r1j_desc)));
        // Category R_ block, 32 entries from R1j to R24.
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R2, r.getString(R.string.r2_title), r.getString(R.string.r2_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R2d, r.getString(R.string.r2d_title), r.getString(R.string.r2d_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R11, r.getString(R.string.r11_title), r.getString(R.string.r11_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R11j, r.getString(R.string.r11j_title), r.getString(R.string.r11j_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R12, r.getString(R.string.r12_title), r.getString(R.string.r12_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R13b, r.getString(R.string.r13b_title), r.getString(R.string.r13b_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R13c, r.getString(R.string.r13c_title), r.getString(R.string.r13c_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R14tg, r.getString(R.string.r14tg_title), r.getString(R.string.r14tg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R14dtg, r.getString(R.string.r14dtg_title), r.getString(R.string.r14dtg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R14d, r.getString(R.string.r14d_title), r.getString(R.string.r14d_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R14dtd, r.getString(R.string.r14dtd_title), r.getString(R.string.r14dtd_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R14td, r.getString(R.string.r14td_title), r.getString(R.string.r14td_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R15b, r.getString(R.string.r15b_title), r.getString(R.string.r15b_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R15c, r.getString(R.string.r15c_title), r.getString(R.string.r15c_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R16tg, r.getString(R.string.r16tg_title), r.getString(R.string.r16tg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R16dtg, r.getString(R.string.r16dtg_title), r.getString(R.string.r16dtg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R16d, r.getString(R.string.r16d_title), r.getString(R.string.r16d_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R16dtd, r.getString(R.string.r16dtd_title), r.getString(R.string.r16dtd_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R16td, r.getString(R.string.r16td_title), r.getString(R.string.r16td_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R17, r.getString(R.string.r17_title), r.getString(R.string.r17_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R18td, r.getString(R.string.r18td_title), r.getString(R.string.r18td_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R18tg, r.getString(R.string.r18tg_title), r.getString(R.string.r18tg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R19d, r.getString(R.string.r19d_title), r.getString(R.string.r19d_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R19td, r.getString(R.string.r19td_title), r.getString(R.string.r19td_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R21a, r.getString(R.string.r21a_title), r.getString(R.string.r21a_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R21b, r.getString(R.string.r21b_title), r.getString(R.string.r21b_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R21cd, r.getString(R.string.r21cd_title), r.getString(R.string.r21cd_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R21cg, r.getString(R.string.r21cg_title), r.getString(R.string.r21cg_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R23v, r.getString(R.string.r23v_title), r.getString(R.string.r23v_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R23j, r.getString(R.string.r23j_title), r.getString(R.string.r23j_desc)));
        addPanneau(Categorie.Type.R_, new Panneau(Panneau.Type.R24, r.getString(R.string.r24_title), r.getString(R.string.r24_desc)));

        // CATEGORIE_AK
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK2, r.getString(R.string.ak2_title), r.getString(R.string.ak2_desc)));
        // Category AK block, 46 entries.
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK3, r.getString(R.string.ak3_title), r.getString(R.string.ak3_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK4, r.getString(R.string.ak4_title), r.getString(R.string.ak4_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK5, r.getString(R.string.ak5_title), r.getString(R.string.ak5_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK14, r.getString(R.string.ak14_title), r.getString(R.string.ak14_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK17, r.getString(R.string.ak17_title), r.getString(R.string.ak17_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK22, r.getString(R.string.ak22_title), r.getString(R.string.ak22_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK30, r.getString(R.string.ak30_title), r.getString(R.string.ak30_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK31, r.getString(R.string.ak31_title), r.getString(R.string.ak31_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.AK32, r.getString(R.string.ak32_title), r.getString(R.string.ak32_desc)));
        // From here the AK list continues with K, KC, KD, KS, KM, KR and KXC names; they all share
        // Type.AK, so categorieForPanneau returns AK for each of them and randomQuestion can draw
        // them alongside the AK names above.
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K1, r.getString(R.string.k1_title), r.getString(R.string.k1_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K2, r.getString(R.string.k2_title), r.getString(R.string.k2_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K5a, r.getString(R.string.k5a_title), r.getString(R.string.k5a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K5b, r.getString(R.string.k5b_title), r.getString(R.string.k5b_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K5c, r.getString(R.string.k5c_title), r.getString(R.string.k5c_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K5d, r.getString(R.string.k5d_title), r.getString(R.string.k5d_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K8, r.getString(R.string.k8_title), r.getString(R.string.k8_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K10, r.getString(R.string.k10_title), r.getString(R.string.k10_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K14, r.getString(R.string.k14_title), r.getString(R.string.k14_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K15, r.getString(R.string.k15_title), r.getString(R.string.k15_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.K16, r.getString(R.string.k16_title), r.getString(R.string.k16_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KC1, r.getString(R.string.kc1_title), r.getString(R.string.kc1_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD8, r.getString(R.string.kd8_title), r.getString(R.string.kd8_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD9, r.getString(R.string.kd9_title), r.getString(R.string.kd9_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD10, r.getString(R.string.kd10_title), r.getString(R.string.kd10_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD21a, r.getString(R.string.kd21a_title), r.getString(R.string.kd21a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD22a, r.getString(R.string.kd22a_title), r.getString(R.string.kd22a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD42a, r.getString(R.string.kd42a_title), r.getString(R.string.kd42a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD43a, r.getString(R.string.kd43a_title), r.getString(R.string.kd43a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD44a, r.getString(R.string.kd44a_title), r.getString(R.string.kd44a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD62, r.getString(R.string.kd62_title), r.getString(R.string.kd62_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD69, r.getString(R.string.kd69_title), r.getString(R.string.kd69_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KD79a, r.getString(R.string.kd79a_title), r.getString(R.string.kd79a_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KS1, r.getString(R.string.ks1_title), r.getString(R.string.ks1_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KM1, r.getString(R.string.km1_title), r.getString(R.string.km1_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KM2, r.getString(R.string.km2_title), r.getString(R.string.km2_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KM9, r.getString(R.string.km9_title), r.getString(R.string.km9_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR1, r.getString(R.string.kr1_title), r.getString(R.string.kr1_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR2, r.getString(R.string.kr2_title), r.getString(R.string.kr2_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR2d, r.getString(R.string.kr2d_title), r.getString(R.string.kr2d_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR11, r.getString(R.string.kr11_title), r.getString(R.string.kr11_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR41, r.getString(R.string.kr41_title), r.getString(R.string.kr41_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR42, r.getString(R.string.kr42_title), r.getString(R.string.kr42_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR43, r.getString(R.string.kr43_title), r.getString(R.string.kr43_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KR44, r.getString(R.string.kr44_title), r.getString(R.string.kr44_desc)));
        addPanneau(Categorie.Type.AK, new Panneau(Panneau.Type.KXC50, r.getString(R.string.kxc50_title), r.getString(R.string.kxc50_desc)));


        // CATEGORIE_M
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M1, r.getString(R.string.m1_title), r.getString(R.string.m1_desc)));
        // Category M block, 75 entries, the largest list, running from M1 to M12b.
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M1a, r.getString(R.string.m1a_title), r.getString(R.string.m1a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M2, r.getString(R.string.m2_title), r.getString(R.string.m2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M3a, r.getString(R.string.m3a_title), r.getString(R.string.m3a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M3b, r.getString(R.string.m3b_title), r.getString(R.string.m3b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M3d, r.getString(R.string.m3d_title), r.getString(R.string.m3d_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4a, r.getString(R.string.m4a_title), r.getString(R.string.m4a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4b, r.getString(R.string.m4b_title), r.getString(R.string.m4b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4c, r.getString(R.string.m4c_title), r.getString(R.string.m4c_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4d1, r.getString(R.string.m4d1_title), r.getString(R.string.m4d1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4d2, r.getString(R.string.m4d2_title), r.getString(R.string.m4d2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4e, r.getString(R.string.m4e_title), r.getString(R.string.m4e_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4f, r.getString(R.string.m4f_title), r.getString(R.string.m4f_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4g, r.getString(R.string.m4g_title), r.getString(R.string.m4g_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4h, r.getString(R.string.m4h_title), r.getString(R.string.m4h_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4i, r.getString(R.string.m4i_title), r.getString(R.string.m4i_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4j, r.getString(R.string.m4j_title), r.getString(R.string.m4j_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4k, r.getString(R.string.m4k_title), r.getString(R.string.m4k_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4l, r.getString(R.string.m4l_title), r.getString(R.string.m4l_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4m, r.getString(R.string.m4m_title), r.getString(R.string.m4m_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4n, r.getString(R.string.m4n_title), r.getString(R.string.m4n_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4p, r.getString(R.string.m4p_title), r.getString(R.string.m4p_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4q, r.getString(R.string.m4q_title), r.getString(R.string.m4q_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4r, r.getString(R.string.m4r_title), r.getString(R.string.m4r_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4s, r.getString(R.string.m4s_title), r.getString(R.string.m4s_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4t, r.getString(R.string.m4t_title), r.getString(R.string.m4t_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4u, r.getString(R.string.m4u_title), r.getString(R.string.m4u_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4v, r.getString(R.string.m4v_title), r.getString(R.string.m4v_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4w, r.getString(R.string.m4w_title), r.getString(R.string.m4w_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4x, r.getString(R.string.m4x_title), r.getString(R.string.m4x_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4y, r.getString(R.string.m4y_title), r.getString(R.string.m4y_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M4z, r.getString(R.string.m4z_title), r.getString(R.string.m4z_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M5, r.getString(R.string.m5_title), r.getString(R.string.m5_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6a, r.getString(R.string.m6a_title), r.getString(R.string.m6a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6b1, r.getString(R.string.m6b1_title), r.getString(R.string.m6b1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6b2, r.getString(R.string.m6b2_title), r.getString(R.string.m6b2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6c, r.getString(R.string.m6c_title), r.getString(R.string.m6c_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6d, r.getString(R.string.m6d_title), r.getString(R.string.m6d_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6e, r.getString(R.string.m6e_title), r.getString(R.string.m6e_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6f, r.getString(R.string.m6f_title), r.getString(R.string.m6f_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6g, r.getString(R.string.m6g_title), r.getString(R.string.m6g_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6h, r.getString(R.string.m6h_title), r.getString(R.string.m6h_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6i, r.getString(R.string.m6i_title), r.getString(R.string.m6i_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6j, r.getString(R.string.m6j_title), r.getString(R.string.m6j_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6k1, r.getString(R.string.m6k1_title), r.getString(R.string.m6k1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M6k2, r.getString(R.string.m6k2_title), r.getString(R.string.m6k2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M7, r.getString(R.string.m7_title), r.getString(R.string.m7_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8a, r.getString(R.string.m8a_title), r.getString(R.string.m8a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8b, r.getString(R.string.m8b_title), r.getString(R.string.m8b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8c, r.getString(R.string.m8c_title), r.getString(R.string.m8c_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8d, r.getString(R.string.m8d_title), r.getString(R.string.m8d_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8e, r.getString(R.string.m8e_title), r.getString(R.string.m8e_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M8f, r.getString(R.string.m8f_title), r.getString(R.string.m8f_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9a, r.getString(R.string.m9a_title), r.getString(R.string.m9a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9b, r.getString(R.string.m9b_title), r.getString(R.string.m9b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9c, r.getString(R.string.m9c_title), r.getString(R.string.m9c_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9d, r.getString(R.string.m9d_title), r.getString(R.string.m9d_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9e, r.getString(R.string.m9e_title), r.getString(R.string.m9e_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9f, r.getString(R.string.m9f_title), r.getString(R.string.m9f_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9j1, r.getString(R.string.m9j1_title), r.getString(R.string.m9j1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9j2, r.getString(R.string.m9j2_title), r.getString(R.string.m9j2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9v1, r.getString(R.string.m9v1_title), r.getString(R.string.m9v1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9v2, r.getString(R.string.m9v2_title), r.getString(R.string.m9v2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M9z, r.getString(R.string.m9z_title), r.getString(R.string.m9z_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10a, r.getString(R.string.m10a_title), r.getString(R.string.m10a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10b, r.getString(R.string.m10b_title), r.getString(R.string.m10b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10c1, r.getString(R.string.m10c1_title), r.getString(R.string.m10c1_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10c2, r.getString(R.string.m10c2_title), r.getString(R.string.m10c2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10c3, r.getString(R.string.m10c3_title), r.getString(R.string.m10c3_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M10z, r.getString(R.string.m10z_title), r.getString(R.string.m10z_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M11a, r.getString(R.string.m11a_title), r.getString(R.string.m11a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M11b, r.getString(R.string.m11b_title), r.getString(R.string.m11b_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M11c2, r.getString(R.string.m11c2_title), r.getString(R.string.m11c2_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M12a, r.getString(R.string.m12a_title), r.getString(R.string.m12a_desc)));
        addPanneau(Categorie.Type.M, new Panneau(Panneau.Type.M12b, r.getString(R.string.m12b_title), r.getString(R.string.m12b_desc)));

        // CATEGORIE_SE
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI1a, r.getString(R.string.si1a_title), r.getString(R.string.si1a_desc)));
        // Category SE block, 37 entries.
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI1b, r.getString(R.string.si1b_title), r.getString(R.string.si1b_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI2, r.getString(R.string.si2_title), r.getString(R.string.si2_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI3, r.getString(R.string.si3_title), r.getString(R.string.si3_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI4, r.getString(R.string.si4_title), r.getString(R.string.si4_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI5, r.getString(R.string.si5_title), r.getString(R.string.si5_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI6, r.getString(R.string.si6_title), r.getString(R.string.si6_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI7, r.getString(R.string.si7_title), r.getString(R.string.si7_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI8, r.getString(R.string.si8_title), r.getString(R.string.si8_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI9, r.getString(R.string.si9_title), r.getString(R.string.si9_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI10, r.getString(R.string.si10_title), r.getString(R.string.si10_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI11, r.getString(R.string.si11_title), r.getString(R.string.si11_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI12, r.getString(R.string.si12_title), r.getString(R.string.si12_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI13, r.getString(R.string.si13_title), r.getString(R.string.si13_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SI14, r.getString(R.string.si14_title), r.getString(R.string.si14_desc)));
        // The SC, SU and SE names that follow are all registered under Type.SE together with the
        // SI entries above, continuing the same index sequence.
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC1a, r.getString(R.string.sc1a_title), r.getString(R.string.sc1a_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC1b, r.getString(R.string.sc1b_title), r.getString(R.string.sc1b_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC2, r.getString(R.string.sc2_title), r.getString(R.string.sc2_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC3, r.getString(R.string.sc3_title), r.getString(R.string.sc3_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC4, r.getString(R.string.sc4_title), r.getString(R.string.sc4_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC5, r.getString(R.string.sc5_title), r.getString(R.string.sc5_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC6, r.getString(R.string.sc6_title), r.getString(R.string.sc6_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC7, r.getString(R.string.sc7_title), r.getString(R.string.sc7_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC8, r.getString(R.string.sc8_title), r.getString(R.string.sc8_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC9, r.getString(R.string.sc9_title), r.getString(R.string.sc9_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC10, r.getString(R.string.sc10_title), r.getString(R.string.sc10_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC11, r.getString(R.string.sc11_title), r.getString(R.string.sc11_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC12, r.getString(R.string.sc12_title), r.getString(R.string.sc12_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC13, r.getString(R.string.sc13_title), r.getString(R.string.sc13_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC14, r.getString(R.string.sc14_title), r.getString(R.string.sc14_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC15, r.getString(R.string.sc15_title), r.getString(R.string.sc15_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC17, r.getString(R.string.sc17_title), r.getString(R.string.sc17_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SC20, r.getString(R.string.sc20_title), r.getString(R.string.sc20_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SU1, r.getString(R.string.su1_title), r.getString(R.string.su1_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SE2b, r.getString(R.string.se2b_title), r.getString(R.string.se2b_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SE2c, r.getString(R.string.se2c_title), r.getString(R.string.se2c_desc)));
        addPanneau(Categorie.Type.SE, new Panneau(Panneau.Type.SE3, r.getString(R.string.se3_title), r.getString(R.string.se3_desc)));

        // CATEGORIE_ID_ID
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID1a, r.getString(R.string.id1a_title), r.getString(R.string.id1a_desc)));
        // ID_ID block, 59 entries from ID1a to ID39.
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID1b, r.getString(R.string.id1b_title), r.getString(R.string.id1b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID1c, r.getString(R.string.id1c_title), r.getString(R.string.id1c_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID2, r.getString(R.string.id2_title), r.getString(R.string.id2_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID3, r.getString(R.string.id3_title), r.getString(R.string.id3_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID4, r.getString(R.string.id4_title), r.getString(R.string.id4_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID5a, r.getString(R.string.id5a_title), r.getString(R.string.id5a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID5b, r.getString(R.string.id5b_title), r.getString(R.string.id5b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID6, r.getString(R.string.id6_title), r.getString(R.string.id6_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID7, r.getString(R.string.id7_title), r.getString(R.string.id7_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID8, r.getString(R.string.id8_title), r.getString(R.string.id8_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID9, r.getString(R.string.id9_title), r.getString(R.string.id9_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID10, r.getString(R.string.id10_title), r.getString(R.string.id10_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID11, r.getString(R.string.id11_title), r.getString(R.string.id11_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID12a, r.getString(R.string.id12a_title), r.getString(R.string.id12a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID12b, r.getString(R.string.id12b_title), r.getString(R.string.id12b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID13a, r.getString(R.string.id13a_title), r.getString(R.string.id13a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID13b, r.getString(R.string.id13b_title), r.getString(R.string.id13b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID14a, r.getString(R.string.id14a_title), r.getString(R.string.id14a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID14b, r.getString(R.string.id14b_title), r.getString(R.string.id14b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID14c, r.getString(R.string.id14c_title), r.getString(R.string.id14c_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID15a, r.getString(R.string.id15a_title), r.getString(R.string.id15a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID15b, r.getString(R.string.id15b_title), r.getString(R.string.id15b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID15c, r.getString(R.string.id15c_title), r.getString(R.string.id15c_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID15d, r.getString(R.string.id15d_title), r.getString(R.string.id15d_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID15e, r.getString(R.string.id15e_title), r.getString(R.string.id15e_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID16, r.getString(R.string.id16_title), r.getString(R.string.id16_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID16a, r.getString(R.string.id16a_title), r.getString(R.string.id16a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID16b, r.getString(R.string.id16b_title), r.getString(R.string.id16b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID16d, r.getString(R.string.id16d_title), r.getString(R.string.id16d_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID17, r.getString(R.string.id17_title), r.getString(R.string.id17_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID18, r.getString(R.string.id18_title), r.getString(R.string.id18_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID19, r.getString(R.string.id19_title), r.getString(R.string.id19_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID20a, r.getString(R.string.id20a_title), r.getString(R.string.id20a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID20b, r.getString(R.string.id20b_title), r.getString(R.string.id20b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID20c, r.getString(R.string.id20c_title), r.getString(R.string.id20c_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID20d, r.getString(R.string.id20d_title), r.getString(R.string.id20d_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID20e, r.getString(R.string.id20e_title), r.getString(R.string.id20e_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID21a, r.getString(R.string.id21a_title), r.getString(R.string.id21a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID21b, r.getString(R.string.id21b_title), r.getString(R.string.id21b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID22, r.getString(R.string.id22_title), r.getString(R.string.id22_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID23, r.getString(R.string.id23_title), r.getString(R.string.id23_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID24, r.getString(R.string.id24_title), r.getString(R.string.id24_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID25, r.getString(R.string.id25_title), r.getString(R.string.id25_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID26a, r.getString(R.string.id26a_title), r.getString(R.string.id26a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID26b, r.getString(R.string.id26b_title), r.getString(R.string.id26b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID27, r.getString(R.string.id27_title), r.getString(R.string.id27_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID28, r.getString(R.string.id28_title), r.getString(R.string.id28_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID29, r.getString(R.string.id29_title), r.getString(R.string.id29_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID30, r.getString(R.string.id30_title), r.getString(R.string.id30_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID31, r.getString(R.string.id31_title), r.getString(R.string.id31_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID32, r.getString(R.string.id32_title), r.getString(R.string.id32_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID33a, r.getString(R.string.id33a_title), r.getString(R.string.id33a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID33b, r.getString(R.string.id33b_title), r.getString(R.string.id33b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID34a, r.getString(R.string.id34a_title), r.getString(R.string.id34a_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID34b, r.getString(R.string.id34b_title), r.getString(R.string.id34b_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID35, r.getString(R.string.id35_title), r.getString(R.string.id35_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID36, r.getString(R.string.id36_title), r.getString(R.string.id36_desc)));
        addPanneau(Categorie.Type.ID_ID, new Panneau(Panneau.Type.ID39, r.getString(R.string.id39_title), r.getString(R.string.id39_desc)));

        // CATEGORIE_ID_EM
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a1, r.getString(R.string.id15a1_title), r.getString(R.string.id15a1_desc)));
        // ID_EM block, 9 entries. ID15a under ID_ID and ID15a1 to ID15a41 here are distinct
        // Panneau.Type constants in different category lists.
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a2, r.getString(R.string.id15a2_title), r.getString(R.string.id15a2_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a3, r.getString(R.string.id15a3_title), r.getString(R.string.id15a3_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a6, r.getString(R.string.id15a6_title), r.getString(R.string.id15a6_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a7, r.getString(R.string.id15a7_title), r.getString(R.string.id15a7_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a24, r.getString(R.string.id15a24_title), r.getString(R.string.id15a24_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a37, r.getString(R.string.id15a37_title), r.getString(R.string.id15a37_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a40, r.getString(R.string.id15a40_title), r.getString(R.string.id15a40_desc)));
        addPanneau(Categorie.Type.ID_EM, new Panneau(Panneau.Type.ID15a41, r.getString(R.string.id15a41_title), r.getString(R.string.id15a41_desc)));

        // CATEGORIE_ID_LOG
        addPanneau(Categorie.Type.ID_LOG, new Panneau(Panneau.Type.ID_LOGO1, r.getString(R.string.id_logo_1_title), r.getString(R.string.id_logo_1_desc)));
        // ID_LOG block with 3 entries, one short of what randomQuestion needs, so drawing ID_LOG
        // gives null.
        addPanneau(Categorie.Type.ID_LOG, new Panneau(Panneau.Type.ID_LOGO2, r.getString(R.string.id_logo_2_title), r.getString(R.string.id_logo_2_desc)));
        addPanneau(Categorie.Type.ID_LOG, new Panneau(Panneau.Type.ID_LOGO3, r.getString(R.string.id_logo_3_title), r.getString(R.string.id_logo_3_desc)));

        // CATEGORIE_SR
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR2a, r.getString(R.string.sr2a_title), r.getString(R.string.sr2a_desc)));
        // SR block, 6 entries; as the last block, its entries close the iteration order of
        // allPanneaux.
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR2b, r.getString(R.string.sr2b_title), r.getString(R.string.sr2b_desc)));
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR2c, r.getString(R.string.sr2c_title), r.getString(R.string.sr2c_desc)));
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR3, r.getString(R.string.sr3_title), r.getString(R.string.sr3_desc)));
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR4, r.getString(R.string.sr4_title), r.getString(R.string.sr4_desc)));
        // Final addPanneau call; nothing else happens in init after this, so the three maps are
        // complete once it returns.
        addPanneau(Categorie.Type.SR, new Panneau(Panneau.Type.SR50, r.getString(R.string.sr50_title), r.getString(R.string.sr50_desc)));
    }

    /**
     * Appends p to its category's list and indexes it in both lookup maps. The writes don't depend
     * on the Categorie lists: a Panneau can be added under a type that has no Categorie entry
     * anywhere, and it is then findable by type and by category while categorieForType returns
     * null for that type. Because the method is public, code outside init can add more Panneau
     * after startup, following the same append-order rules for indices.
     */
    public static void addPanneau(Categorie.Type type, Panneau p) {
        // Fetch-or-create: the first Panneau of a category finds null and gets a fresh ArrayList,
        // later ones reuse it.
        List<Panneau> list = PANNEAUX.get(type);
        if (list == null) {
            list = new ArrayList<Panneau>();
        }
        list.add(p);
        // Needed for a freshly created list; for an existing list the put stores the same
        // reference again and changes nothing.
        PANNEAUX.put(type, list);
        // Keyed by the Panneau's own type field, so a later Panneau with the same type replaces
        // this one as the value panneauForType returns.
        TYPE_TO_PANNEAU.put(p.type, p);
        // Records the category for reverse lookup; a later addPanneau for an equal Panneau
        // overwrites the category stored here.
        PANNEAU_TO_CATEGORIE.put(p, type);
    }

    /**
     * Returns the live list held in PANNEAUX, not a copy: adding to or removing from it changes
     * the category for every other caller and shifts the positions used by the id-based methods.
     * Returns null for any type that never received a Panneau, which includes Type.B, Type.ID,
     * null, and every type before init runs.
     */
    public static List<Panneau> panneauxForCategorie(Categorie.Type type) {
        // No null or empty-list substitution happens here; callers such as randomQuestion check
        // for null themselves.
        return PANNEAUX.get(type);
    }

    /**
     * Gives the index of p within the list of the given category, the inverse of
     * panneauForCategorieAndId. A null type or null p yields 0, the same value as the first
     * position, and a p that is not in the list yields -1 from indexOf, which compares with
     * Panneau.equals. Example: for Type.AB and the AB25 Panneau the result is 6.
     */
    public static int positionInCategorieForPanneau(Categorie.Type type, Panneau p) {
        int pos = 0;

        // The check covers the arguments only; the type also has to be one that received Panneau,
        // otherwise list is null and indexOf throws NullPointerException, as it would for Type.B
        // or Type.ID.
        if (type != null && p != null) {
            List<Panneau> list = PANNEAUX.get(type);
            // indexOf scans from the front, so if the same Panneau were in the list twice this
            // returns the first position.
            pos = list.indexOf(p);
        }

        // pos keeps its initial 0 when either argument was null.
        return pos;
    }

    /**
     * Returns the Panneau at index id in the category's list, or null when type is null, the
     * category has no list, or id is out of range. Valid ids run from 0 to size minus 1; for
     * Type.Dp that is 0 to 3, so id 4 or -1 both return null.
     */
    public static Panneau panneauForCategorieAndId(Categorie.Type type, int id) {
        if (type != null) {
            List<Panneau> list = PANNEAUX.get(type);
            // Checking list for null first lets types without Panneau, such as Type.B, return null
            // instead of throwing, and the bounds check keeps get from throwing
            // IndexOutOfBoundsException.
            if (list != null && id >= 0 && id < list.size()) {
                return list.get(id);
            }
        }

        // Single fall-through for every rejected case, so callers get null for bad input and no
        // exception.
        return null;
    }

    /**
     * Finds the Categorie object for a type by scanning CATEGORIES, then CATEGORIE_B, then
     * CATEGORIE_ID, and returns the first entry whose type equals the argument. Each scan is
     * linear, at most 20 + 5 + 3 = 28 comparisons after init. A null type, or one that appears in
     * none of the three lists, returns null.
     */
    public static Categorie categorieForType(Categorie.Type type) {
        if (type != null) {
            // Top-level types such as Type.A or Type.B resolve in this loop; a type like B_I
            // misses all 20 entries and falls through to the next loop.
            for (Categorie c : CATEGORIES) {
                if (type.equals(c.type)) {
                    return c;
                }
            }

            // B subcategories resolve here; for example B_PZ matches the fifth and last entry.
            for (Categorie c : CATEGORIE_B) {
                if (type.equals(c.type)) {
                    return c;
                }
            }

            // ID subcategories resolve in this last loop, so ID_LOG costs the full 28 comparisons.
            for (Categorie c : CATEGORIE_ID) {
                if (type.equals(c.type)) {
                    return c;
                }
            }
        }

        // Reached for a null type, before init, or for a type that none of the three lists
        // contains.
        return null;
    }

    /**
     * Returns every registered Panneau as a new ArrayList copied from TYPE_TO_PANNEAU's values, so
     * callers may sort or modify it without affecting the maps or category lists. The order is
     * first insertion order across all categories: the whole A block, then AB, B_I and so on down
     * to SR. A Panneau whose type was later re-added appears once, as the replacing instance.
     */
    public static List<Panneau> allPanneaux() {
        // values() is a view backed by the map; copying it next keeps the result from changing if
        // addPanneau runs later.
        Collection<Panneau> c = TYPE_TO_PANNEAU.values();
        // Pre-sizing with c.size() lets addAll fill the list without growing its backing array.
        List<Panneau> list = new ArrayList<Panneau>(c.size());
        list.addAll(c);
        return list;
    }

    /**
     * Direct lookup by Panneau.Type; null for a type never added or for any type before init.
     */
    public static Panneau panneauForType(Panneau.Type t) {
        return TYPE_TO_PANNEAU.get(t);
    }

    /**
     * Returns the category a Panneau was added under, found through equals and hashCode on the
     * Panneau key, or null if no equal Panneau was ever added.
     */
    public static Categorie.Type categorieForPanneau(Panneau p) {
        return PANNEAU_TO_CATEGORIE.get(p);
    }

    /**
     * Rebuilds the list of Panneau named in a History's helpPanneaux string. The string is split
     * into entries on History.PANNEAUX_SEPARATOR, each entry into fields on
     * History.PANNEAUX_FIELD_SEPARATOR, and the second field names a Panneau.Type. The result
     * keeps entry order and holds the same Panneau more than once if the string repeats it;
     * entries that resolve to no registered Panneau are dropped, so three entries with one unknown
     * type give a two-element list.
     */
    public static List<Panneau> panneauxFromHistory(History h) {
        List<Panneau> list = new ArrayList<Panneau>();
        // A null History, a null string or a string of only whitespace all give an empty list,
        // never null.
        if (h != null && h.helpPanneaux != null && !"".equals(h.helpPanneaux.trim())) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // strings, so a trailing separator adds no entry, and a separator containing regex
            // metacharacters has to be escaped where it is defined.
            String[] entries = h.helpPanneaux.split(History.PANNEAUX_SEPARATOR);
            for (String s : entries) {
                // The same regular-expression rule applies to the field separator.
                String[] fields = s.split(History.PANNEAUX_FIELD_SEPARATOR);
                // Each entry must have at least two fields: an entry without the field separator
                // splits into a single element, and fields[1] then throws
                // ArrayIndexOutOfBoundsException, aborting the whole call with no partial list.
                // The first field and any fields after the second are ignored here.
                String panneauStr = fields[1];
                // The stored text is resolved through Panneau.Type.fromStr before the map lookup,
                // so it must be text that fromStr recognises.
                Panneau.Type typePanneau = Panneau.Type.fromStr(panneauStr);
                // Looks up the current Panneau instance, so the result reflects the titles loaded
                // by the latest init rather than anything saved in the History.
                Panneau p = TYPE_TO_PANNEAU.get(typePanneau);
                // Skips entries that resolve to no registered Panneau instead of adding null.
                if (p != null) {
                    list.add(p);
                }
            }
        }
        // Returns a new list owned by the caller.
        return list;
    }

    /**
     * Builds a Question from one randomly chosen category: picks one Panneau at random, two more
     * distinct Panneau from the same list, shuffles the three and records where the first one
     * ended up. Returns null when the drawn category has no list or fewer than 4 entries; among
     * categories filled by init that means Dc, EB and ID_LOG, plus Type.B and Type.ID, which have
     * no list. Callers must therefore handle null, for example by calling again.
     */
    public static Question randomQuestion() {
        Question question = null;

        // The category is drawn first and the Panneau within it afterwards, so every choice in the
        // question comes from that one category's list.
        Categorie.Type categorie = Categorie.Type.randomType();
        // This is the live category list; the code below only reads from it.
        List<Panneau> panneaux = panneauxForCategorie(categorie);
        // Guards against types with no list and against an empty list.
        if (panneaux != null && !panneaux.isEmpty()) {
            // Read once so the later draws and the check all use the same bound.
            int size = panneaux.size();
            // The three conditions together mean size >= 4: sizes 1, 2 and 3 are rejected. Three
            // distinct indices are needed for the first pick plus two others; excluding size 3 as
            // well means every accepted category has at least one Panneau left out of the
            // question.
            if (size > 1 && size != 2 && size != 3) {

                // The result is used directly as a list index, so it must lie in 0 to size - 1.
                int index = Utils.RANDOM.nextInt(size);
                Panneau goodPanneau = panneaux.get(index);
                // Holds the two other Panneau; its length of 2 fixes the question at three choices
                // in total.
                Panneau[] badPanneau = new Panneau[2];

                // Indices already taken, seeded with the first pick, so neither of the other draws
                // can repeat it or each other.
                Set<Integer> indexes = new HashSet<Integer>();
                indexes.add(index);

                int newIndex;

                // Rejection sampling: each draw is retried until it hits an unused index. With
                // size 4 the first extra draw succeeds with probability 3/4 (about 1.33 tries on
                // average) and the second with 2/4 (2 tries on average); larger categories need
                // fewer retries. The loop only ends because the size check above leaves at least 2
                // unused indices.
                for (int i = 0; i < badPanneau.length; i++) {
                    do {
                        // Same range as the first draw, so any index not yet in the set can be
                        // chosen.
                        newIndex = Utils.RANDOM.nextInt(size);
                    } while (indexes.contains(newIndex));

                    // Recording the new index before the next iteration is what keeps the two
                    // extra picks distinct.
                    indexes.add(newIndex);
                    badPanneau[i] = panneaux.get(newIndex);
                }

                // The first pick goes in at position 0 and the others at 1 and 2 before the
                // shuffle mixes them.
                ArrayList<Panneau> listPanneaux = new ArrayList<Panneau>();
                listPanneaux.add(goodPanneau);
                listPanneaux.add(badPanneau[0]);
                listPanneaux.add(badPanneau[1]);
                // Collections.shuffle(List) uses its own internal Random, not Utils.RANDOM, so the
                // final order does not follow from that generator's state.
                Collections.shuffle(listPanneaux);
                // Re-finds the first pick after the shuffle; index now means its position among
                // the three (0, 1 or 2), not its position in the category. Example: category Dp,
                // first pick Dp2a at category index 2, others Dp1a and Dp2b; after a shuffle to
                // [Dp2b, Dp2a, Dp1a] index becomes 1. indexOf compares with Panneau.equals and
                // returns the first match.
                index = listPanneaux.indexOf(goodPanneau);

                // Resolves the Categorie object for the drawn type; for a B or ID subcategory this
                // reaches CATEGORIE_B or CATEGORIE_ID, and it is null only for a type missing from
                // all three lists.
                Categorie cat = Content.categorieForType(categorie);
                // The Question receives the shuffled list itself, not a copy, together with the
                // position of the first pick.
                question = new Question(index, listPanneaux, cat);
            }
        }

        // Still null unless the size check passed and a Question was built.
        return question;
    }
}
