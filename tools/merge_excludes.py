#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line stays only if neither side took it out; lines that either
side added are kept (the other side's new lines go under the same heading when it is there, else at the end);
a heading that only the other side added comes over with its section, the lines it lists moving under it.
.gitattributes names it; enable once per clone: git config merge.excludes.driver 'python3 tools/merge_excludes.py %O %A %B'"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o = set(base), set(ours)
t = set(theirs)
out = [l for l in ours if l in t or l not in b or not l.strip() or l.startswith('#')]
for i, head in enumerate(theirs):
    if not head.startswith('# ==') or head in b or head in o:
        continue
    j = i + 1
    while j < len(theirs) and not theirs[j].startswith('# =='):
        j += 1
    body = [l for l in theirs[i:j] if l.startswith('#') or not l.strip() or l in o or l not in b]
    moved = {l for l in body if l.strip() and not l.startswith('#')}
    out = [l for l in out if l not in moved]
    after = next((l for l in theirs[j:] if l.startswith('# ==') and l in out), None)
    at = out.index(after) if after else len(out)
    out[at:at] = body
placed = set(out)
heading = None
for l in theirs:
    if l.startswith('#'): heading = l
    elif l.strip() and l not in b and l not in o and l not in placed:
        at = out.index(heading) + 1 if heading in out else len(out)
        out.insert(at, l)
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
