/*
 * Builds a policyholder, and optionally a co-insured person, from the command-line arguments and
 * prints the ident hash that each of three helpers computes for them. Each computation goes to
 * print as a Supplier, so an exception from one helper is printed in place of its hash and the
 * others still run. The shared failed flag then sets the exit status.
 */
import com.jalmenex.life.participant.helper.HashGeneratorVersion013;
import com.jalmenex.life.participant.helper.HashGeneratorVersion015;
import com.jalmenex.life.participant.helper.IdentHashHelper;
import com.jalmenex.life.shared.cdm.Address;
import com.jalmenex.life.shared.cdm.Person;

import java.util.function.Supplier;

import org.joda.time.LocalDate;

/**
 * Prints the ident hashes of a policyholder, and optionally of a co-insured person, given as
 * FAMILY_NAME GIVEN_NAME BIRTH_DATE STREET HOUSE_NUMBER POSTAL_CODE [CO_FAMILY_NAME CO_GIVEN_NAME CO_BIRTH_DATE].
 * Dates are yyyy-MM-dd; an empty date stands for none. What a helper refuses is printed in place of its hash.
 */
public class IdentHashExample {

    /**
     * Set by print when any helper throws; main reads it once, after all three prints, so status 1
     * means at least one label shows an exception.
     */
    private static boolean failed;

    public static void main(String[] args) {
        // Six arguments give the policyholder alone and nine add the co-insured person; any other
        // count, e.g. seven, exits with status 2.
        if (args.length != 6 && args.length != 9) {
            System.err.println("usage: IdentHashExample FAMILY_NAME GIVEN_NAME BIRTH_DATE STREET HOUSE_NUMBER POSTAL_CODE"
                    + " [CO_FAMILY_NAME CO_GIVEN_NAME CO_BIRTH_DATE]");
            System.exit(2);
        }
        Address address = new Address();
        address.setStreet(args[3]);
        address.setHouseNumber(args[4]);
        address.setPostalCode(args[5]);
        Person policyHolder = person(args[0], args[1], args[2]);
        policyHolder.setAddress(address);
        // With six arguments this stays null, and the helpers get null as the co-insured person.
        Person coInsuredPerson = args.length == 9 ? person(args[6], args[7], args[8]) : null;

        print("013", () -> HashGeneratorVersion013.getInstance().computeIdentHash(policyHolder, coInsuredPerson).getHash());
        print("015", () -> HashGeneratorVersion015.getInstance().computeIdentHash(policyHolder, coInsuredPerson).getHash());
        print("IdentHashHelper", () -> IdentHashHelper.getIdentHashString("013", policyHolder, coInsuredPerson));
        System.exit(failed ? 1 : 0);
    }

    private static Person person(String familyName, String givenName, String birthDate) {
        Person person = new Person();
        person.setFamilyName(familyName);
        person.setGivenName(givenName);
        // An empty argument leaves the birth date null; other text must parse as yyyy-MM-dd, or
        // the parse throws here, outside print, before any hash is printed.
        person.setDateOfBirth(birthDate.isEmpty() ? null : LocalDate.parse(birthDate));
        return person;
    }

    /**
     * Catches only RuntimeException and prints its toString, which gives the class and message.
     */
    private static void print(String label, Supplier<String> hash) {
        try {
            System.out.println(label + ": " + hash.get());
        } catch (RuntimeException e) {
            failed = true;
            System.out.println(label + ": " + e);
        }
    }
}
