/*
 * Wraps the entity list from an entities response together with the shared error, status, extended
 * properties and headers held by BaseOutput. Callers either pass each part directly or hand over a
 * ResponseEntities, whose result object is unpacked in the constructor.
 */
package com.obledor.android.core.model.output.entities;

import com.obledor.android.core.model.network.objects.entities.Entity;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class EntitiesOutput extends BaseOutput {

    private List<Entity> entityList;

    public EntitiesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Entity> entityList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.entityList = entityList;
    }

    public EntitiesOutput(ResponseEntities response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        // Both this line and the super call dereference getResult(), so a response without a
        // result throws NullPointerException inside the super arguments, before any field is set.
        entityList = response.getResult().getEntities();
    }

    public List<Entity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<Entity> entityList) {
        this.entityList = entityList;
    }

    @Override
    public String toString() {
        return "EntitiesOutput{" +
                "entityList=" + entityList +
                '}';
    }
}
