/*
 * Models a reply that carries a group of content items. The envelope fields go to the
 * ResponseObject constructor, and the JSON "Result" object maps to ResponseContentGroupResult,
 * whose "Content" array reuses ResponseContent's per-item result type. A caller reads the items
 * with getResult().getContent(). The list is stored as given, so changes made by whoever built or
 * fetched it are shared.
 */
package com.obledor.android.core.model.network.response.contents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseContentGroup extends ResponseObject {

    /**
     * Fixes the serialization identifier so that, if the hierarchy is Serializable, stored
     * instances stay readable across recompiles; changing it makes earlier serialized data
     * unreadable.
     */
    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponseContentGroupResult result;

    public ResponseContentGroup(ErrorObj errors, List<ApiMessages> messagesInfo, Boolean success, MetaInfoObj metaInfo, String timestamp,
            ResponseContentGroupResult result) {
        super(errors, messagesInfo, success, metaInfo, timestamp);
        this.result = result;
    }

    public ResponseContentGroupResult getResult() {
        return result;
    }

    public void setResult(ResponseContentGroupResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing ResponseContentGroup. It keeps
     * its own serialization identifier, separate from the outer one.
     */
    public class ResponseContentGroupResult extends ResponseResultObject {
        private static final long serialVersionUID = 3179762327569886291L;
        /**
         * Declared as ArrayList rather than List, so the constructor and setter accept only an
         * ArrayList and the getter returns that concrete type.
         */
        @SerializedName("Content")
        private ArrayList<ResponseContent.ResponseContentResult> content;

        public ResponseContentGroupResult(List<ExtendedPropertie> extendedProperties, ArrayList<ResponseContent.ResponseContentResult> content) {
            super(extendedProperties);
            this.content = content;
        }

        public ArrayList<ResponseContent.ResponseContentResult> getContent() {
            return content;
        }

        public void setContent(ArrayList<ResponseContent.ResponseContentResult> content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "ResponseContentGroupResult{" +
                    "content=" + content +
                    '}';
        }
    }

    /**
     * Includes only result; the item list appears through ResponseContentGroupResult.toString, and
     * envelope fields from ResponseObject are not printed.
     */
    @Override
    public String toString() {
        return "ResponseContentGroup{" +
                "result=" + result +
                '}';
    }
}
