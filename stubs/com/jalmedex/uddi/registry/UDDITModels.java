package com.jalmedex.uddi.registry;

import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.capestudio.uddi.server.TModel;

import java.util.Vector;

/**
 * Stand-in for the maker's list of the canonical UDDI v2 tModels, which can't be had: the four
 * taxonomies and the two identifier systems, with their published keys and names.
 */
public class UDDITModels {
    public static final TModel UDDI_TYPES = newTModel("uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4", "uddi-org:types");
    public static final TModel NAICS = newTModel("uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2", "ntis-gov:naics:1997");
    public static final TModel UNSPSC = newTModel("uuid:DB77450D-9FA8-45D4-A7BC-04411D14E384", "unspsc-org:unspsc:3-1");
    public static final TModel ISO3166 = newTModel("uuid:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88", "iso-ch:3166:1999");
    public static final TModel DUNS = newTModel("uuid:8609C81E-EE1F-4D5A-B202-3EB13AD01823", "dnb-com:D-U-N-S");
    public static final TModel THOMAS_REGISTER = newTModel("uuid:B1B1BAF5-2329-43E6-AE13-BA8E97195039", "thomasregister-com:supplierID");

    private static final TModel[] CLASSIFICATIONS = {UDDI_TYPES, NAICS, UNSPSC, ISO3166};
    private static final TModel[] IDENTIFIERS = {DUNS, THOMAS_REGISTER};

    private static TModel newTModel(String aKey, String aName) {
        TModel result = new TModel();
        Name name = new Name();
        name.setContent(aName);
        result.setName(name);
        result.setTModelKey(aKey);
        return result;
    }

    public static Vector getClassificationTModels() {
        return toVector(CLASSIFICATIONS);
    }

    public static Vector getIdentifierTModels() {
        return toVector(IDENTIFIERS);
    }

    /**
     * One of the six tModels by its name, or null for any other name.
     */
    public static TModel getTModelByName(String aName) {
        Vector all = getClassificationTModels();
        all.addAll(getIdentifierTModels());
        for (int i = 0; i < all.size(); i++) {
            TModel tModel = (TModel) all.get(i);
            if (tModel.getName().getContent().equals(aName)) {
                return tModel;
            }
        }
        return null;
    }

    private static Vector toVector(TModel[] aTModels) {
        Vector result = new Vector();
        for (int i = 0; i < aTModels.length; i++) {
            result.add(aTModels[i]);
        }
        return result;
    }
}
