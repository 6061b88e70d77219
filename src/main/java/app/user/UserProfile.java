/*
 * Holds a user's profile, login flag and session token as a data object that Gson fills from JSON
 * and Android passes between components as a Parcelable. Each @Expose field is bound to the JSON
 * key given in @SerializedName. writeToParcel and the Parcel constructor copy every field,
 * including objectId, in one fixed order, and CREATOR lets Android rebuild instances from a
 * Parcel. Only the login flag and the mobile number have accessors.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Parcel constructor, writeToParcel and CREATOR must agree; changing one without the others
 * makes parcels read back into the wrong fields.
 */
public class UserProfile implements Parcelable {


  @Expose
  @SerializedName("userId")
  private String userId;

  @Expose
  @SerializedName("mobile")
  private String mobile;

  @Expose
  @SerializedName("username")
  private String username;

  @Expose
  @SerializedName("firstName")
  private String firstName;

  @Expose
  @SerializedName("lastName")
  private String lastName;

  /**
   * The password and session token are written into any parcel made from this object, just like
   * the other strings.
   */
  @Expose
  @SerializedName("password")
  private String password;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("email")
  private String email;

  @Expose
  @SerializedName("qualification")
  private String qualification;

  @Expose
  @SerializedName("experience")
  private String experience;

  @Expose
  @SerializedName("avatarImageUrl")
  private String avatarImageUrl;

  @Expose
  @SerializedName("sessionToken")
  private String sessionToken;

  @Expose
  @SerializedName("gender")
  private String gender;

  @Expose
  @SerializedName("dateOfBirth")
  private String dateOfBirth;

  @Expose
  @SerializedName("age")
  private int age;

  @Expose
  @SerializedName("loggedIn")
  private boolean loggedIn;

  // Not mapped from JSON; only carried through the parcel.
  private String objectId;

  /**
   * Gson uses this no-argument constructor when it is present; every field starts as null, 0 or
   * false until JSON or setters fill it.
   */
  public UserProfile() {
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public void setLoggedIn(boolean loggedIn) {
    this.loggedIn = loggedIn;
  }


  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }


  @Override
  public int describeContents() {
    // Zero tells Android that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the wire format: 15 strings from objectId to dateOfBirth, then age as an int,
    // then loggedIn as one byte. Parcel stores no field names, so the constructor must read in
    // exactly this order.
    dest.writeString(this.objectId);
    dest.writeString(this.userId);
    dest.writeString(this.mobile);
    dest.writeString(this.username);
    dest.writeString(this.firstName);
    dest.writeString(this.lastName);
    dest.writeString(this.password);
    dest.writeString(this.name);
    dest.writeString(this.email);
    dest.writeString(this.qualification);
    dest.writeString(this.experience);
    dest.writeString(this.avatarImageUrl);
    dest.writeString(this.sessionToken);
    dest.writeString(this.gender);
    dest.writeString(this.dateOfBirth);
    dest.writeInt(this.age);
    // true is stored as 1 and false as 0; on reading, any non-zero byte counts as true.
    dest.writeByte((byte) (this.loggedIn ? 1 : 0));
  }

  protected UserProfile(Parcel in) {
    this.objectId = in.readString();
    this.userId = in.readString();
    this.mobile = in.readString();
    this.username = in.readString();
    this.firstName = in.readString();
    this.lastName = in.readString();
    this.password = in.readString();
    this.name = in.readString();
    this.email = in.readString();
    this.qualification = in.readString();
    this.experience = in.readString();
    this.avatarImageUrl = in.readString();
    this.sessionToken = in.readString();
    this.gender = in.readString();
    this.dateOfBirth = in.readString();
    this.age = in.readInt();
    this.loggedIn = in.readByte() != 0;
  }

  public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
    @Override
    public UserProfile createFromParcel(Parcel source) {
      return new UserProfile(source);
    }

    @Override
    public UserProfile[] newArray(int size) {
      // Returns an array of nulls of the requested size, which Android fills when it unparcels
      // typed arrays.
      return new UserProfile[size];
    }
  };
}
