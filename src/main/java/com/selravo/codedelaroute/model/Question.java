/*
 * Holds one quiz item: a list of candidate Panneau items, the index of the correct one, and its
 * Categorie; solutionPanneau looks the answer up by that index.
 */
package com.selravo.codedelaroute.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable {

    public int solutionId;
    public Categorie cat;
    public ArrayList<Panneau> props;

    public Question(int solutionId, ArrayList<Panneau> props, Categorie cat) {
        this.solutionId = solutionId;
        this.props = props;
        this.cat = cat;
    }

    public Panneau solutionPanneau() {
        // solutionId must be in 0..props.size()-1, or get throws.
        return props.get(solutionId);
    }

}
