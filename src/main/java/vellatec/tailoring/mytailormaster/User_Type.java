package vellatec.tailoring.mytailormaster;

public class User_Type {
    public static int userType = 0 , intCode = 0;
    //userType is used for user type if its admin or user
    //intCode is used for the user specific id
}
