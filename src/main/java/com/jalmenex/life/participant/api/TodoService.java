package com.jalmenex.life.participant.api;

import com.jalmenex.life.participant.dto.ParticipantTodo;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * Service managing participant todos.
 */
@Remote
public interface TodoService {

   /**
    * Gets the currently saved {@link ParticipantTodo}s.
    * @return the participant todos
    */
    @Nonnull
    public Collection<ParticipantTodo> getTodos( @Nullable final String patientCgmUid );

   /**
    * Deletes the {@link ParticipantTodo}s with the given ids.
    * @param todoIds
    */
   public void deleteTodos( @Nonnull final Collection<String> todoIds );

    /**
     * Creates and saves the given {@link ParticipantTodo}s.
     * @param participantTodos
     * @return the newly persisted participant Todos
     */
   Collection<ParticipantTodo> createTodos( @Nonnull final Collection<ParticipantTodo> participantTodos);
}
