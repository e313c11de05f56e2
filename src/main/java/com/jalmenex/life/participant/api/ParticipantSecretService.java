package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.participant.dto.ParticipantSecret;
import com.jalmenex.life.participant.dto.ParticipantSecretData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;

/**
 * A service to manage {@link ParticipantSecret}s.
 */
@Remote
public interface ParticipantSecretService {

    /**
     * Finds and returns all participant secrets that belong to the participant with the given recipientUid.
     *
     * @param recipientUid is the recipient participant uid of the participant secrets
     * @return the participant secrets related to the given recipient
     */
    @NonXA
    @Nonnull
    List<ParticipantSecret> getParticipantSecretsByRecipient( @Nonnull final String recipientUid );

    /**
     * Finds all participant secrets that belong to the participant database with the given recipientUid and type
     * @param recipientUid is the recipient participant uid of the participant secrets
     * @param type is the type of participant secrets
     * @return the participant secrets related to the given recipient and type
     */
    @NonXA
    @Nonnull
    List<ParticipantSecret> getParticipantSecretsByRecipientAndType( @Nonnull String recipientUid, @Nonnull String type );


    /**
     * Stores the given participant secret.
     *
     * @param secretToStore is a participant secret to store
     * @return the updated participant secret
     */
    @NonXA
    @Nonnull
    ParticipantSecret storeParticipantSecret( @Nonnull ParticipantSecret secretToStore );
    
    /**
     * Stores the given participant secrets.
     *
     * @param secretToStore is a list of secrets to store
     * @return the updated list of secrets
     */
    @NonXA
    @Nonnull
    List<ParticipantSecret> storeParticipantSecrets( @Nonnull List<ParticipantSecret> secretToStore );
    
    /**
     * Finds and returns all secrets belonging to the recipient identified by its recipientUid as recipient and senderUid as sender and are marked as pending.
     *
     * @param recipientUid
     * @return the pending participant secret
     */
    @NonXA
    @Nonnull
    List<ParticipantSecret> getPendingParticipantSecrets(@Nonnull final String recipientUid);    
    
    /**
     * Find secret personalization data by participant data
     * @param  recipientUid is the recipient participant uid of the participant secrets
     * @param senderUid is the sender participant uid of the participant secrets
     * @param secret is the participants secret
     * @return {@link ParticipantSecret} related to the given recipient and sender parameters
     */
    @NonXA
    @Nullable
    ParticipantSecret findByRecipientAndOwner( @Nonnull String recipientUid, @Nonnull String senderUid, @Nonnull byte[] secret);


    /**
     * Find secret personalization data by participant data and start date
     *
     * @param recipientUid is the recipient participant uid of the participant secrets
     * @param senderUid is the sender participant uid of the participant secrets
     * @param startDate is the participants additional accessPeriods start date
     * @param additionalAccessPeriodIndex is the participants additional accessPeriods index
     * @return {@link ParticipantSecretData} data related to the given recipient and sender parameters`
     */
    @NonXA
    @Nullable
    ParticipantSecretData findByRecipientAndStartDate( @Nonnull String recipientUid, @Nonnull String senderUid, @Nonnull DateTime startDate, int additionalAccessPeriodIndex);


    /**
     * Deletes the given participant secret.
     *
     * @param idToRemove is the participant secret to delete
     */
    @NonXA
    void removeParticipantSecret( @Nonnull final ParticipantSecret idToRemove );

    /**
     * Deletes the given participant secrets.
     *
     * @param idsToRemove is the participant secrets to delete
     */
    @NonXA
    void removeParticipantSecrets( @Nonnull final List<ParticipantSecret> idsToRemove );

    /**
     * Deletes the participant secrets described by the passed ids. If no participant secret is found to go with one of the given ids, that id is simply ignored.
     *
     * @param idsToRemove is the ids of the participant secrets to delete (as String)
     * @return count of removed secrets
     */
    @NonXA
    @Deprecated
    int deleteParticipantSecrets( @Nonnull final List<String> idsToRemove );
    
    /** 
     * @param recipientUid
     * @param periodKey1 is start of period
     * @param periodKey2 is end of period
     * @return list of ParticipantSecret objects if they are within the specified interval
     * 
     * Finds and returns all secrets belonging to the recipient identified by its recipientUid as recipient and senderUid as sender and whose keys are within the interval defined by periodKey1 and periodKey2.
     * 
     * see {@link ParticipantSecretService#getParticipantSecretsByOwner(String, String, byte[], byte[])} for more information
     * 
     * @deprecated
     */
    @NonXA
    @Deprecated
    List<ParticipantSecret> getParticipantSecrets( final String recipientUid, final byte[] periodKey1, final byte[] periodKey2 );  

    /** DO NOT USE!!
     * 
     * @param recipientUid
     * @param senderUid
     * @param periodKey1 is more or less a timestamp
     * @param periodKey2 is another timestamp
     * @return list of ParticipantSecret objects if they are within the specified interval
     * 
     * Finds and returns all secrets belonging to the recipient identified by its recipientUid as recipient and senderUid as sender and whose keys are within the interval defined by periodKey1 and periodKey2.
     * 
     * @deprecated
     */
    @NonXA
    @Deprecated
    List<ParticipantSecret> getParticipantSecretsByOwner( final String recipientUid, final String senderUid, final byte[] periodKey1, final byte[] periodKey2);


}
