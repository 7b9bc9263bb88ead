/*
 * Checks that an organization list row of the member layout type, carrying a nested identity
 * object, survives Java object serialization. The test writes the row to an in-memory byte stream,
 * reads it back, and compares the name and the identity's post and unit.
 */
package net.vellarex.club.commonorganization.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganizationDepartmentAndMemberInfoTest {

    @Test
    public void aMemberRowWithItsIdentityGoesThroughSerializationWhole() throws Exception {
        OrganizationDepartmentAndMemberInfo member = new OrganizationDepartmentAndMemberInfo();
        member.layout_type = OrganizationDepartmentAndMemberInfo.MEMBER;
        member.name = "Chen Bo";
        member.identityVO = new MemberIdentityVO();
        member.identityVO.post = "Vice president";
        member.identityVO.unit = "Lakeside Trading";

        // The row is serialized into memory, so no file is involved. The try block closes the
        // object stream, which flushes it before the bytes are copied out below.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(member);
        }
        OrganizationDepartmentAndMemberInfo read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (OrganizationDepartmentAndMemberInfo) in.readObject();
        }

        assertEquals("Chen Bo", read.name);
        // Reading identityVO's fields shows that the nested object came back along with the row,
        // not just the top-level name.
        assertEquals("Vice president", read.identityVO.post);
        assertEquals("Lakeside Trading", read.identityVO.unit);
    }
}
