/*
 * Fixed sample pickup contacts: one default contact and a two-entry list whose first entry repeats
 * the default contact's field values.
 */
package app.checkout2;

import checkout.pickupinfo.PickupContactDetails;
import java.util.List;

public abstract class ContactFixtures {
    public static final PickupContactDetails defaultContact = new PickupContactDetails("101", "Jordan", "Ellis", "jordan.ellis@mail.example", "555-010-0101", true);
    /**
     * The first list entry is a separate object from defaultContact, so identity checks between
     * the two fail even though their fields match.
     */
    public static final List contacts = im.o_2.l(new PickupContactDetails[]{new PickupContactDetails("101", "Jordan", "Ellis", "jordan.ellis@mail.example",
            "555-010-0101", true), new PickupContactDetails("102", "Casey", "Morgan", "casey.morgan@mail.example", "555-010-0102", true)});
}
