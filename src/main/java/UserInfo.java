/**
 * A plain holder of profile fields. The no-arg constructor leaves the strings null and presence 0.
 */
public final class UserInfo {
   private String name;
   private String status;
   private String email;
   private String phone;
   private int presence;
   private String address;
   public boolean online;

   public UserInfo() {
   }

   /**
    * The parameter order differs from the field order: presence comes before address, and email
    * before phone.
    */
   public UserInfo(String name, String status, int presence, String address, String email, String phone) {
      this.name = name;
      this.status = status;
      this.presence = presence;
      this.address = address;
      this.email = email;
      this.phone = phone;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final int getPresence() {
      return this.presence;
   }

   public final void setPresence(int presence) {
      this.presence = presence;
   }

   public final String getAddress() {
      return this.address;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   /**
    * Phone has a getter but no setter, so it can be set only through the constructor.
    */
   public final String getPhone() {
      return this.phone;
   }
}
