/*
 * Mutable holder for editable user profile fields: first and last name, email, and two optional
 * boolean settings.
 */
package eu.garlatra.domain.requestBodies;

public final class EditUserRequestBody {
    /**
     * The two Boolean fields are boxed, so each can be true, false or null, where null leaves no
     * value set.
     */
    private Boolean AutoSubmitInvoice;
    /**
     * The email is stored as given, with no format check.
     */
    private String Email;
    private String FirstName;
    private Boolean HaveOwnVehicle;
    private String LastName;

    /**
     * The arguments come in a different order from the field declarations, and the three String
     * parameters sit next to each other, so mixing them up still compiles.
     */
    public EditUserRequestBody(String firstName, String lastName, String email, Boolean haveOwnVehicle, Boolean autoSubmitInvoice) {
        this.FirstName = firstName;
        this.LastName = lastName;
        this.Email = email;
        this.HaveOwnVehicle = haveOwnVehicle;
        this.AutoSubmitInvoice = autoSubmitInvoice;
    }

    public final Boolean getAutoSubmitInvoice() {
        return this.AutoSubmitInvoice;
    }

    public final String getEmail() {
        return this.Email;
    }

    public final String getFirstName() {
        return this.FirstName;
    }

    public final Boolean getHaveOwnVehicle() {
        return this.HaveOwnVehicle;
    }

    public final String getLastName() {
        return this.LastName;
    }

    public final void setAutoSubmitInvoice(Boolean autoSubmitInvoice) {
        this.AutoSubmitInvoice = autoSubmitInvoice;
    }

    public final void setEmail(String email) {
        this.Email = email;
    }

    public final void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public final void setHaveOwnVehicle(Boolean haveOwnVehicle) {
        this.HaveOwnVehicle = haveOwnVehicle;
    }

    public final void setLastName(String lastName) {
        this.LastName = lastName;
    }
}
